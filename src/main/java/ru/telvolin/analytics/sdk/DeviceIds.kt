package ru.telvolin.analytics.sdk

/**
 * Ідэнтыфікатары прылады
 * @property deviceId дэфолты ідэнтыфікатар прылады
 * @property gsfId ідэнтыфікатар прылады атрыманы з Google Service Framework
 * @property mediaDrmId ідэнтыфікатар прылады атрыманы з MediaDrm
 * @property androidId ідэнтыфікатар прылады з Android ID
 */
public class DeviceIds(
    public val deviceId: String,
    public val gsfId: String,
    public val mediaDrmId: String,
    public val androidId: String
)
