package ru.telvolin.analytics.sdk

/**
 * Собирает параметры устройства и возвращает хеш их строкового представления.
 */
internal class DeviceInfoCollector(
    private val batteryInfoProvider: BatteryInfoProvider,
    private val codecInfoProvider: DeviceCodecInfoProvider,
    private val fpSensorInfoProvider: FingerprintInfoProvider,
    private val osBuildInfoProvider: DeviceInfo,
    private val packageManagerInfoProvider: SessionSource,
    private val personalizationInfoProvider: DeviceInfoProvider,
    private val securityInfoProvider: SystemSecurityInfoProvider,
    private val settingsInfoProvider: SystemSettingsProvider,
    private val sysSettingsInfoProvider: SystemSettingsReader,
) : ValueProvider {

    /**
     * Labels are joined with no separator and hashed, so list order is part of the result.
     * Reordering, adding or removing an item changes the value for the same device.
     */
    override fun getValue(): String? {
        val items: List<DeviceParamsInfoItem<*>> = listOf(
            BatteryInfoItem(batteryInfoProvider.batteryInfo()),
            CodecInfoItem(codecInfoProvider.codecs()),
            FpSensorInfoItem(fpSensorInfoProvider.fpSensorInfo()),
            OsBuildInfoItem(osBuildInfoProvider.release()),
            OsBuildInfoItem(osBuildInfoProvider.osVersion()),
            OsBuildInfoItem(osBuildInfoProvider.sdkVersion()),
            PackageInfoItem(packageManagerInfoProvider.packageInfo()),
            PackageStatsItem(packageManagerInfoProvider.packageStats()),
            PersonalizationInfoItem(personalizationInfoProvider.personalizationInfo()),
            PersonalizationValueItem(personalizationInfoProvider.osVersionName()),
            PersonalizationValueItem(personalizationInfoProvider.appVersion()),
            PersonalizationValueItem(personalizationInfoProvider.deviceId()),
            PersonalizationValueItem(personalizationInfoProvider.appId()),
            SecurityInfoItem(securityInfoProvider.securityInfo()),
            SecurityStatusItem(securityInfoProvider.securityStatus()),
            SecurityFlagsItem(securityInfoProvider.securityFlags()),
            StringInfoItem(settingsInfoProvider.adb()),
            StringInfoItem(settingsInfoProvider.developmentSettings()),
            HttpProxyInfoItem(settingsInfoProvider.httpProxy()),
            StringInfoItem(settingsInfoProvider.transitionAnimationScale()),
            StringInfoItem(settingsInfoProvider.windowAnimationScale()),
            DataRoamingInfoItem(settingsInfoProvider.dataRoaming()),
            StringInfoItem(settingsInfoProvider.accessibilityEnabled()),
            StringInfoItem(settingsInfoProvider.defaultInputMethod()),
            StringInfoItem(settingsInfoProvider.touchExplorationEnabled()),
            StringInfoItem(sysSettingsInfoProvider.alarmAlert()),
            StringInfoItem(sysSettingsInfoProvider.dateFormat()),
            StringInfoItem(sysSettingsInfoProvider.timeFormat()),
            StringInfoItem(sysSettingsInfoProvider.endButtonBehavior()),
            StringInfoItem(sysSettingsInfoProvider.fontScale()),
            StringInfoItem(sysSettingsInfoProvider.screenOffTimeout()),
        )
        // Only label reading and hashing are inside runCatching, and a failure there gives null.
        // The provider calls that build the list run before this and are not covered.
        return kotlin.runCatching {
            StringHasher.hash(items.joinToString("") { it.label.toString() })
        }.getOrNull()
    }
}
