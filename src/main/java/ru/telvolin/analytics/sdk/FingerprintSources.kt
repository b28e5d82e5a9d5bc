/*
 * Readers of device-fingerprint parts that absorb failures: the battery, codec, package and DRM
 * reads run in runCatching and fall back to an empty string or list. Type aliases map the
 * fingerprint's names onto PackageInfo, NamedValue and SessionInfo. DeviceIdsRepository joins
 * three id sources behind DeviceInfoProvider, and each of its methods answers a different id.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaCodecList
import android.media.MediaDrm
import android.os.BatteryManager
import java.util.UUID

// The readers of the device fingerprint that the tree names but does not hold.

/** Package names, as the fingerprint lists the installed and the system packages. */
internal typealias NamedItem = PackageInfo

/** The value items of the fingerprint. */
internal typealias DeviceParamsInfoItem<T> = NamedValue<T>

/** Both groups of device settings the fingerprint reads; each reader answers its own group. */
internal interface SystemSettingsSource {
    // Every setting defaults to an empty string, so a setting an implementer does not read shows
    // up empty in the fingerprint.
    fun getAdbEnabled(): String = ""
    fun getTransitionAnimationScale(): String = ""
    fun getHttpProxy(): String = ""
    fun getDevelopmentSettingsEnabled(): String = ""
    fun getDataRoaming(): String = ""
    fun getTouchExplorationEnabled(): String = ""
    fun getDefaultInputMethod(): String = ""
    fun getAccessibilityEnabled(): String = ""
    fun getWindowAnimationScale(): String = ""
    fun getDateFormat(): String = ""
    fun getAlarmAlert(): String = ""
    fun getFontScale(): String = ""
    fun getEndButtonBehavior(): String = ""
    fun getScreenOffTimeout(): String = ""
    fun getTimeFormat(): String = ""
}

/** Time zone, locale and ringtone facts of the device, under the members of the tree's SessionInfo. */
internal typealias DeviceSettingsProvider = SessionInfo

/** Battery health and technology, from the last battery broadcast. */
internal class BatteryInfoReader(private val appContext: Context) {
    fun batteryInfo(): String = runCatching {
        // A null receiver registers nothing and returns the last sticky ACTION_BATTERY_CHANGED
        // intent, or null.
        val intent: Intent? = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        "${intent?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: ""}" +
            (intent?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "")
    }.getOrDefault("")
}

/** The media codecs of the device with the types each supports. */
internal class MediaCodecInfoReader(private val codecList: MediaCodecList) {
    fun codecs(): List<MediaCodecInfo> = runCatching {
        // Each codec becomes a MediaCodecInfo holding its name and supported MIME types; any
        // failure gives an empty list.
        codecList.codecInfos.map { MediaCodecInfo(it.name, it.supportedTypes.toList()) }
    }.getOrDefault(emptyList())
}

/** Installed packages, and those of them that are system packages. */
internal class PackageInfoReader(private val appContext: Context) : SessionSource2 {
    /**
     * Flags 0 asks for basic package info; on Android 11 and later the package visibility rules
     * limit the result. A failure gives an empty list, and each call queries the package manager
     * again.
     */
    private fun installed() = runCatching { appContext.packageManager.getInstalledPackages(0) }.getOrDefault(emptyList())

    override fun getActiveSessions(): List<NamedItem> = installed().map { PackageInfo(it.packageName) }

    override fun getPendingSessions(): List<NamedItem> = installed()
        .filter { (it.applicationInfo?.flags ?: 0) and android.content.pm.ApplicationInfo.FLAG_SYSTEM != 0 }
        .map { PackageInfo(it.packageName) }
}

/** The device's DRM unique id (Widevine), hex-encoded, and a device id derived from it; empty where there is none. */
internal class LocalIdProvider {
    val mediaDrmId: String = runCatching {
        // The DRM scheme is the UUID built from the two constants, and use closes the MediaDrm
        // afterwards. HexByteFormatter turns each byte into text and the results are joined; any
        // failure, such as an unsupported scheme, gives an empty string.
        MediaDrm(UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)).use { drm ->
            drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID).joinToString("", transform = HexByteFormatter)
        }
    }.getOrDefault("")

    /**
     * nameUUIDFromBytes gives a version 3, MD5-based UUID of the id's UTF-8 bytes, so the same DRM
     * id always yields the same device id; an empty DRM id stays empty.
     */
    val deviceId: String = mediaDrmId.takeIf { it.isNotEmpty() }?.let { UUID.nameUUIDFromBytes(it.toByteArray()).toString() }.orEmpty()
}

/** The device's ids as the fingerprint reports them: GSF id, DRM id and Android id. */
internal class DeviceIdsRepository(
    private val gsfIdProvider: GsfAndroidIdProvider,
    private val localIdProvider: LocalIdProvider,
    private val androidIdProvider: DeviceIdProvider,
) : DeviceInfoProvider {
    /**
     * The ids map to the methods as follows: getSdkVersion gives the derived device id,
     * getOsVersion the Android id, getDeviceId the GSF id and getAppId the raw DRM id.
     */
    override fun getSdkVersion(): String? = localIdProvider.deviceId
    override fun getOsVersion(): String? = androidIdProvider.getAndroidId()
    override fun getDeviceId(): String? = gsfIdProvider.androidId
    override fun getAppId(): String? = localIdProvider.mediaDrmId
}
