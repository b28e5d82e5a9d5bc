/*
 * Gathers device, app and environment readings for the SDK behind DeviceInfoProvider2. Most
 * synchronous getters query an Android system service, a Build field, a sysfs file or a system
 * property and map the answer to a string, number or boolean. Nearly every getter wraps its work
 * in runCatching or try, so a failure yields null, an empty string, 0 or a fixed default instead
 * of throwing. Suspend methods delegate to the injected data sources, and the IP and network
 * lookups move onto the dispatcher from dispatchers through withContext. API-level branches are
 * chosen through flags on libBuildConfig rather than by reading the SDK level directly.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.UiModeManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.os.storage.StorageManager
import android.telephony.TelephonyManager
import android.view.WindowInsets
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.util.Locale
import java.util.UUID
import ru.telvolin.analytics.sdk.logger.Logger

internal class AutoDataRepositoryImpl(
    private val context: Context,
    private val dispatchers: DispatcherProvider,
    @JvmField internal val systemServices: DeviceServices,
    internal val libBuildConfig: AutoDataLogger,
    private val settingsRepository: CacheManager,
    private val oaidDataSource: RequestProcessor,
    private val gaidDataSource: Resolver,
    private val appSetDataSource: SessionCallback,
    private val installReferrerRepository: ValueFetcher,
    private val fpDataSource: EventWriter,
    private val appLaunchId: String
) : DeviceInfoProvider2 {

    companion object {

        /**
         * Only Samsung One UI values are rewritten, with the manufacturer compared in lower case.
         * A positive integer is split into major = v / 10000, minor = (v % 10000) / 100 and patch
         * = v % 100, so 50100 becomes "5.1" and 60102 becomes "6.1.2". A non-numeric or
         * non-positive value, and any other manufacturer or ROM type, comes back unchanged.
         */
        private fun normalizeOsVersion(manufacturer: String, osType: String, version: String): String {
            return when {
                manufacturer.lowercase() == "samsung" && osType == "One UI" -> {
                    return version.toIntOrNull()?.let { v ->
                        if (v > 0) {
                            val major = v / 10000
                            val minor = (v % 10000) / 100
                            val patch = v % 100
                            if (patch == 0) "$major.$minor" else "$major.$minor.$patch"
                        } else null
                    } ?: version
                }
                else -> version
            }
        }

        // Available memory in megabytes, rounded to two decimals; 0 on failure
        private fun retrieveUsedMemoryMb(context: Context): Float? {

            // The MB value is formatted with Locale.US so the decimal separator is always a dot
            // and toFloat can parse it. For example, availMem of 2147483648 bytes gives 2048.00.
            return try {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                val mi = ActivityManager.MemoryInfo()
                activityManager?.getMemoryInfo(mi)
                String.format(
                    Locale.US,
                    "%.2f",
                    (mi.availMem / 1024.0f) / 1024.0f
                )
                    .toFloat()
            }
            catch (e: Throwable) {
                0f
            }

        }

        /**
         * On API 24 and later this reads dataNetworkType, and on older levels the deprecated
         * networkType. A missing TelephonyManager passes null to getNetworkGeneration. A null
         * mapping or any exception, such as a refused phone-state permission, falls back to
         * "CELL".
         */
        @JvmStatic
        fun getNetworkType(dataSource: AutoDataRepositoryImpl): String {
            return runCatching {
                val generationWithPref = dataSource.libBuildConfig.isApi24OrLater
                val telephonyManager =
                    dataSource.systemServices.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                val networkType = if (generationWithPref) {
                    telephonyManager?.dataNetworkType
                } else {
                    telephonyManager?.networkType
                }

                NetworkGenerations.getNetworkGeneration(networkType) ?: "CELL"
            }.getOrElse { "CELL" }
        }

        /**
         * Log tag used by fetchSignature when the app set id is rejected.
         */
        private const val TAG = "MTSA_AUTO_DATA"

    }

    /**
     * This passes straight through to the injected resolver without a dispatcher switch, so the
     * callee decides the threading.
     */
    override suspend fun sendEvent() = gaidDataSource.resolve()

    override suspend fun sendScreen() = installReferrerRepository.getInstallation()

    @SuppressLint("VisibleForTests")
    override suspend fun sendCrash() =
        withContext(dispatchers.provideDispatcher()) {
            // A new IpV4AddressFetcher is created on every call and run on the provided
            // dispatcher.
            IpV4AddressFetcher().fetchIpV4()
        }

    override suspend fun sendNetwork(): NetworkData {
        // Both the network-state permission and an available ConnectivityManager are required.
        // Otherwise NetworkData("", null) is returned without leaving the caller's thread.
        val hasPermission =
            context.hasNetworkStatePermission() &&
                    systemServices.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager != null

        return if (hasPermission) {
            // The loader is chosen by API level and receives this repository. asBlock turns it
            // into the suspend block that withContext runs on the provided dispatcher.
            if (libBuildConfig.isApi23OrLater) {
                withContext(dispatchers.provideDispatcher(), NetworkInfoLoader(this, null).asBlock())
            } else {
                withContext(dispatchers.provideDispatcher(), LegacyNetworkInfoFunction(this, null).asBlock())
            }
        } else {
            NetworkData("", null)
        }
    }

    override suspend fun sendRequest() = oaidDataSource.process()

    override suspend fun sendSettings() = fpDataSource.writeEvent()

    override fun getSdkVersion(): String {
        // A null user agent becomes an empty string.
        return UserAgentProvider.getUserAgent(context, libBuildConfig.isApi28OrLater).orEmpty()
    }

    override fun getPackageInfo(): PackageInfo? {
        // Any lookup failure, including an unknown package name, yields null instead of an
        // exception.
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        }.getOrNull()
    }

    override fun getInstallTime(): Long {
        // A non-numeric launch id, such as one containing letters, gives 0.
        return appLaunchId.toLongOrNull() ?: 0
    }

    @SuppressLint("NewApi")
    override fun getAppId(): String? {
        val packageInfo = getPackageInfo()
        // API 28 and later use the long version code; older levels use the deprecated int
        // versionCode. Either way the code is returned as text, and null package info gives null.
        return if (libBuildConfig.isApi28OrLater) {
            packageInfo?.longVersionCode?.toString()
        } else {

            @Suppress("DEPRECATION")
            packageInfo?.versionCode?.toString()
        }

    }

    /**
     * The result is the battery capacity percentage from BatteryManager. It is null when the
     * service is absent or the call throws.
     */
    override fun fetchDeviceId(): Int? {
        return runCatching {
            (systemServices.context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)?.getIntProperty(
                BatteryManager.BATTERY_PROPERTY_CAPACITY
            )
        }.getOrNull()
    }

    // Current frequency of every core in MHz, joined with "|"; empty if none could be read
    override fun fetchAdvertisingId(): String {
        val result = runCatching {
            // scaling_cur_freq holds kHz, so integer division by 1000 gives MHz; for example,
            // 1804800 becomes 1804. Each core is read on its own, so an unreadable core shows as
            // "null" in the joined text, as in "1804|null|2400".
            val coreCount = Runtime.getRuntime().availableProcessors()
            val expectedFile = (0 until coreCount).map { i ->
                runCatching {
                    val path = "/sys/devices/system/cpu/cpu$i/cpufreq/scaling_cur_freq"
                    RandomAccessFile(path, "r").use { f -> f.readLine().toLong() / 1000 }
                }.getOrNull()
            }
            if (expectedFile.isNotEmpty() && expectedFile.any { it != null }) {
                expectedFile.joinToString("|")
            } else {
                ""
            }
        }

        return result.getOrDefault("")
    }

    @SuppressLint("NewApi")
    override fun fetchLocale(): Boolean? {
        // isCharging is only read on API 23 and later; older levels give null.
        return runCatching {
            if (libBuildConfig.isApi23OrLater) {
                (systemServices.context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)?.isCharging
            } else {
                null
            }
        }.getOrNull()
    }

    @SuppressLint("VisibleForTests")
    override fun fetchTimezone(): String {
        return runCatching {
            // In normal UI mode the screen-layout size decides: large or xlarge gives "tablet" and
            // anything else gives "mobile". An unmatched mode or a missing UiModeManager gives
            // "unknown".
            val screenSize = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
            val uiModeManager = systemServices.context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            when (uiModeManager?.currentModeType) {
                Configuration.UI_MODE_TYPE_NORMAL -> if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) "tablet" else "mobile"
                Configuration.UI_MODE_TYPE_DESK -> "computer"
                Configuration.UI_MODE_TYPE_CAR -> "car"
                Configuration.UI_MODE_TYPE_TELEVISION -> "dmr"
                Configuration.UI_MODE_TYPE_WATCH -> "watch"
                else -> "unknown"
            }
        }.getOrDefault("unknown")
    }

    override fun fetchScreenSize(): Boolean? {
        // The result is null when no PowerManager is available.
        return runCatching {
            (systemServices.context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode
        }.getOrNull()
    }

    @SuppressLint("NewApi")
    override fun getOsVersion(): String? {
        val windowManager = systemServices.getWindowManager()
        // On API 30 and later, the size is the window bounds minus the system-bar insets, whether
        // those bars are visible or not. For example, bounds of 2400 by 1080 with 80 top and 120
        // bottom insets give "2200x1080". With no window manager on those levels the result is
        // null. There is no runCatching here, so exceptions reach the caller.
        val size = when {
            libBuildConfig.isApi30OrLater && windowManager != null -> {
                val metrics = windowManager.currentWindowMetrics
                val insets = metrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                "${metrics.bounds.height() - insets.top - insets.bottom}x${metrics.bounds.width() - insets.left - insets.right}"
            }
            libBuildConfig.isApi30OrLater -> null
            else -> {
                val dm = context.resources.displayMetrics
                "${dm.heightPixels}x${dm.widthPixels}"
            }
        }
        return size
    }

    override fun fetchNetworkType(): String? {
        // A metadata value that is not a String throws on the cast and is turned into null.
        return runCatching { context.readMetadata()?.get("proguardUuids") as String? }.getOrNull()
    }

    override fun fetchBatteryLevel(): Float {
        // This returns available memory in MB from the companion helper.
        return retrieveUsedMemoryMb(systemServices.context) ?: 0f
    }

    override fun isRooted(): Boolean? {
        return runCatching {
            // Any single match is enough. Because && binds tighter than ||, the three Google
            // checks together form one term. The "sdk" test on PRODUCT is case-sensitive and
            // matches any product name containing it.
            Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                    Build.MANUFACTURER == "Google" && Build.BRAND == "google" && Build.FINGERPRINT.startsWith(
                "google/sdk_gphone_"
            ) ||
                    Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.HARDWARE.contains("goldfish") ||
                    Build.HARDWARE.contains("ranchu") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.PRODUCT.contains("google_sdk") || Build.PRODUCT.contains("sdk") ||
                    Build.PRODUCT.contains("vbox86p") ||
                    Build.PRODUCT.contains("emulator", ignoreCase = true) ||
                    Build.PRODUCT.contains("simulator", ignoreCase = true)
        }.getOrNull()
    }

    override fun getCarrierName(): String {
        // Orientations other than landscape and portrait give "".
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> ""
        }
    }

    override fun fetchMemoryInfo(): OperatorData? {
        return runCatching {
            val tm = systemServices.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

            if (tm != null) {
                val operator = tm.networkOperator
                // networkOperator is MCC followed by MNC, so "25001" gives mcc "250" and mnc "01".
                // An operator string shorter than three characters throws, and runCatching turns
                // that into null for the whole result.
                val mcc = if (!operator.isNullOrEmpty()) operator.substring(0, 3) else ""
                val mnc = if (!operator.isNullOrEmpty()) operator.substring(3) else ""
                val name = tm.networkOperatorName

                OperatorData(
                    name = name,
                    mcc = mcc,
                    mnc = mnc
                )
            } else {
                null
            }
        }.getOrNull()
    }

    @SuppressLint("NewApi", "VisibleForTests")
    override fun fetchStorageInfo(): String {
        return runCatching {
            // Thermal status needs API 29. Older levels, an absent PowerManager or an unlisted
            // status all give "none".
            if (libBuildConfig.isApi29OrLater) {
                val powerManager = systemServices.context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                when (powerManager?.currentThermalStatus) {
                    PowerManager.THERMAL_STATUS_NONE -> "none"
                    PowerManager.THERMAL_STATUS_LIGHT -> "light"
                    PowerManager.THERMAL_STATUS_MODERATE -> "moderate"
                    PowerManager.THERMAL_STATUS_SEVERE -> "severe"
                    PowerManager.THERMAL_STATUS_CRITICAL -> "critical"
                    PowerManager.THERMAL_STATUS_EMERGENCY -> "emergency"
                    PowerManager.THERMAL_STATUS_SHUTDOWN -> "shutdown"
                    else -> "none"
                }
            } else {
                "none"
            }
        }.getOrDefault("none")
    }
    override fun getDeviceModel(): String {
        // Entries are tried in RomNameMap's iteration order, and the first property with a
        // non-empty value wins. For example, One UI with 50100 gives "One UI 5.1". If no property
        // matches, "" is returned.
        for ((prop, osType) in RomNameMap.romNames) {
            val version = SystemProperties.getSystemProperty(prop)
            if (!version.isNullOrEmpty()) {
                val normalizedVersion = normalizeOsVersion(libBuildConfig.manufacturer, osType, version)
                return "$osType $normalizedVersion"
            }
        }
        return ""
    }

    @SuppressLint("NewApi")
    override fun fetchSensorData(): Float {
        return runCatching {
            val freeBytes = if (libBuildConfig.isApi26OrLater) {
                val statsManager = systemServices.context.getSystemService(Context.STORAGE_STATS_SERVICE) as? StorageStatsManager
                val storageManager = systemServices.context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
                val volume = storageManager?.storageVolumes?.firstOrNull()
                // A volume without a uuid falls back to UUID_DEFAULT. A uuid that is not in UUID
                // format makes fromString throw, which becomes 0f.
                val uuid = volume?.uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT

                if (statsManager != null && storageManager != null) {
                    // The return 0f leaves fetchSensorData itself when either storage service is
                    // missing.
                    statsManager.getFreeBytes(uuid)
                } else return 0f

            } else {
                // Below API 26, free space is block size times available blocks on the data
                // directory. The bytes are then formatted to MB with two decimals, the same way as
                // memory.
                val path: File = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                stat.blockSizeLong * stat.availableBlocksLong
            }
            String.format(Locale.US, "%.2f", (freeBytes / 1024.0f) / 1024.0f).toFloat()
        }.getOrDefault(0f)
    }

    override fun isEmulator(): Boolean {
        // The checks short-circuit in order: build tags, then known su paths, then spawning which
        // su, which is the costliest and only runs if the first two find nothing.
        return runCatching { Build.TAGS?.contains("test-keys") == true }.getOrElse { false } ||
                NetworkGenerations.suBinaryPaths.any { runCatching { File(it).exists() }.getOrElse { false } } ||
                isSuBinaryPresent()
    }

    @SuppressLint("VisibleForTests")
    override suspend fun fetchSignature(): String {
        // A valid app set id is returned as is. An invalid one is logged, and the token from cache
        // storage is returned instead.
        val appSetId = appSetDataSource.getAppSetId()
        IdGenerator.validateOrNull(appSetId)?.let { sign -> return sign }
        Logger.v(TAG, "Original AppSetID has invalid format:$appSetId")
        return settingsRepository.getCacheStorage().getToken()
    }

    override suspend fun fetchInstallerId(): String {
        // The id comes from the cache storage held by settingsRepository.
        return settingsRepository.getCacheStorage().id
    }

    @SuppressLint("VisibleForTests")
    override suspend fun fetchPackageName(): Fingerprint {
        val fingerprintRaw = fpDataSource.writeSession()
        val dId = fingerprintRaw.deviceId
        val gsfId = fingerprintRaw.gsfId
        val mediaDrmId = fingerprintRaw.mediaDrmId
        val androidId = fingerprintRaw.androidId
        // hashSourceRaw labels all four ids in the order dId, gsfId, mediaDrmId, androidId.
        val hashSourceRaw = "dId:$dId, gsfId:$gsfId, mediaDrmId:$mediaDrmId, androidId:$androidId"
        // The human-readable form uses a different order: androidId, deviceId, gsfId, mediaDrmId,
        // with each shortened and joined by "|".
        val humanReadable = listOf(
            fingerprintRaw.androidId.shortId(),
            fingerprintRaw.deviceId.shortId(),
            fingerprintRaw.gsfId.shortId(),
            fingerprintRaw.mediaDrmId.shortId()
        ).joinToString(separator = "|")
        return Fingerprint(
            hashSourceRaw,
            humanReadable
        )
    }

    @SuppressLint("VisibleForTests")
    override suspend fun fetchSignatureNull() =
        withContext(dispatchers.provideDispatcher()) {
            // getIpV6 runs on the provided dispatcher.
            getIpV6()
        }

    override fun clearFingerprint() {
    }

    private fun isSuBinaryPresent(): Boolean {
        var process: Process? = null
        return try {
            // Any line on stdout means which found su on the PATH. A failure to start or read
            // gives false, and finally destroys the process on every path.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (_: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }
}
