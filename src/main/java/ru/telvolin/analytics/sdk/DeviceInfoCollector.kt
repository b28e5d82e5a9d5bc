/*
 * Reads a fixed list of device, system and settings values from the injected providers and reduces
 * them to one hashed string. getValue wraps every reading in a NamedValue subtype and turns each
 * item into text with ValueUnwrapper. It concatenates those texts in list order and passes the
 * result to StringHasher.hash. The two settings providers share one type but are called for
 * different values, so both are needed.
 */
package ru.telvolin.analytics.sdk

/**
 * Собирает параметры устройства и возвращает хеш их строкового представления.
 */
internal class DeviceInfoCollector(
    private val batteryInfoProvider: BatteryInfoReader,
    private val codecInfoProvider: MediaCodecInfoReader,
    private val fpSensorInfoProvider: StringSupplier,
    private val osBuildInfoProvider: DeviceInfo3,
    private val packageManagerInfoProvider: SessionSource2,
    private val personalizationInfoProvider: DeviceSettingsProvider,
    private val securityInfoProvider: DeviceInfo4,
    private val settingsInfoProvider: SystemSettingsSource,
    private val sysSettingsInfoProvider: SystemSettingsSource,
) : ValueProvider {

    override fun getValue(): String? {
        // Order matters. The items are joined with no separator, so reordering, adding or removing
        // an entry changes the hash even for the same device. Adjacent values can also run
        // together: "ab" followed by "c" joins the same as "a" followed by "bc".
        val items: List<NamedValue<*>> = listOf(
            StringValue2(batteryInfoProvider.batteryInfo()),
            ComposedText(codecInfoProvider.codecs()),
            StringValue3(fpSensorInfoProvider.get()),
            StringWrapper(osBuildInfoProvider.release()),
            StringWrapper(osBuildInfoProvider.osVersion()),
            StringWrapper(osBuildInfoProvider.sdkVersion()),
            SortedTextValue(packageManagerInfoProvider.getActiveSessions()),
            ConcatenatedStringValue(packageManagerInfoProvider.getPendingSessions()),
            StringListValue(personalizationInfoProvider.getTags()),
            TextValue(personalizationInfoProvider.getOsVersion()),
            TextValue(personalizationInfoProvider.getAppVersion()),
            TextValue(personalizationInfoProvider.getDeviceId()),
            TextValue(personalizationInfoProvider.getAppId()),
            BooleanStringValue(securityInfoProvider.isEnabled()),
            TextValue2(securityInfoProvider.getModel()),
            PairListValue(securityInfoProvider.getTags()),
            StringInfoItem(settingsInfoProvider.getAdbEnabled()),
            StringInfoItem(settingsInfoProvider.getDevelopmentSettingsEnabled()),
            LabelValue(settingsInfoProvider.getHttpProxy()),
            StringInfoItem(settingsInfoProvider.getTransitionAnimationScale()),
            StringInfoItem(settingsInfoProvider.getWindowAnimationScale()),
            StringValue(settingsInfoProvider.getDataRoaming()),
            StringInfoItem(settingsInfoProvider.getAccessibilityEnabled()),
            StringInfoItem(settingsInfoProvider.getDefaultInputMethod()),
            StringInfoItem(settingsInfoProvider.getTouchExplorationEnabled()),
            StringInfoItem(sysSettingsInfoProvider.getAlarmAlert()),
            StringInfoItem(sysSettingsInfoProvider.getDateFormat()),
            StringInfoItem(sysSettingsInfoProvider.getTimeFormat()),
            StringInfoItem(sysSettingsInfoProvider.getEndButtonBehavior()),
            StringInfoItem(sysSettingsInfoProvider.getFontScale()),
            StringInfoItem(sysSettingsInfoProvider.getScreenOffTimeout()),
        )
        // Only the joining and hashing are inside runCatching, so a failure there returns null. An
        // exception thrown by a provider call while building the list above is not caught and
        // leaves getValue.
        return kotlin.runCatching {
            StringHasher.hash(items.joinToString("", transform = ValueUnwrapper))
        }.getOrNull()
    }
}
