/*
 * Supplies device, network, app and start-up values for event parameters, request metadata and
 * static app data, reading each through a repository and holding it in a per-value cache. Each
 * public getter takes that value's own mutex and calls getCache. getCache returns the stored
 * value, or calls the matching update function, which reads the repository, stores a new
 * AutoDataCache with its own lifetime and returns the value. getEventParams, getMeta and
 * getStaticData call many of these getters one after another to build their results. Building an
 * instance also starts a background collection of lifecycleDataSource's config flow.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Keeps values read from the auto data repository in caches, each stored with the time it was
// read and a lifetime, and refreshes them from the repository.
internal class AutoDataRepositoryCacheImpl(
    private val autoDataRepository: DeviceInfoProvider2,
    private val manageableData: LocationSource,
    private val dispatchers: DispatcherProvider,
    timeSource: ElapsedRealtimeClock,
    private val libBuildConfig: AutoDataLogger,
    private val context: Context,
    private val lifecycleDataSource: EnabledSource,
    private val appStartDataSource: StateHolder
) : SettingsStore {
    /**
     * getCache compares every lifetime against elapsedRealtime(). The few writes stamped with
     * now() all use lifetime -1, so getCache never reads their stamp.
     */
    private val timeProvider = timeSource
    /**
     * Read only by getEventParams, to set "execution". Nothing in this class writes it, so it
     * stays false unless it is set from outside.
     */
    internal var isForeground = false

    /**
     * Each entry is replaced whole by its update function, never changed in place. Lifetime -1
     * means getCache never refreshes a stored entry. A positive lifetime means the value is read
     * again once that much elapsedRealtime() time has passed since lastUpdated.
     */
    private var cachedDeviceId: AutoDataCache<String?> = AutoDataCache()
    private var appSetIdSource: AutoDataCache<String> = AutoDataCache()
    private var appSetIdCache: AutoDataCache<String?> = AutoDataCache()
    private var appInstallationIdSource: AutoDataCache<String?> = AutoDataCache()
    private var cachedAppId: AutoDataCache<String> = AutoDataCache()
    private var appInstallationIdCache: AutoDataCache<String?> = AutoDataCache()
    private var appVersion: AutoDataCache<String> = AutoDataCache()
    private var cachedCarrierName: AutoDataCache<String> = AutoDataCache()
    private var cachedOsVersion: AutoDataCache<String> = AutoDataCache()
    private var batteryLevel: AutoDataCache<Float> = AutoDataCache()

    private var cachedAdvertisingId: AutoDataCache<String?> = AutoDataCache()
    private var cachedAdvertisingFlag: AutoDataCache<Boolean> = AutoDataCache()
    private var cachedCpuInfo: AutoDataCache<String?> = AutoDataCache()

    private var cachedBrand: AutoDataCache<String?> = AutoDataCache()

    private var cachedDeviceName: AutoDataCache<String> = AutoDataCache()

    private var cachedDeviceInfo: AutoDataCache<NetworkData> = AutoDataCache()
    private var cachedScreenDensity: AutoDataCache<Float> = AutoDataCache()
    private var batteryLevelFlow: AutoDataCache<Int?> = AutoDataCache()
    private var cachedEnabledFlag: AutoDataCache<Boolean?> = AutoDataCache()
    private var batteryPowerSaveModeCache: AutoDataCache<Boolean?> = AutoDataCache()
    private var emulatorMode: AutoDataCache<Boolean?> = AutoDataCache()
    private var cachedOperatorData: AutoDataCache<OperatorData?> = AutoDataCache()
    private var cachedAppVersionName: AutoDataCache<String> = AutoDataCache()
    private var fingerprintTestCache: AutoDataCache<Fingerprint> = AutoDataCache()

    private var cachedEntries: AutoDataCache<List<InstallationInfo>?> = AutoDataCache()
    private var deviceType: AutoDataCache<String?> = AutoDataCache()
    private var cachedAppStartMetric: AutoDataCache<HashMap<String, Any>?> =
        AutoDataCache()

    /**
     * There is one mutex per cache, so concurrent callers of the same getter refresh at most once
     * each time it expires. kotlinx Mutex is not reentrant, so an update function must never call
     * a getter guarded by the same mutex, or the coroutine suspends forever.
     */
    private val cachedDeviceIdMutex: Mutex = Mutex()
    private val appSetIdSourceMutex: Mutex = Mutex()
    private val appSetIdCacheMutex: Mutex = Mutex()
    private val appInstallationIdSourceMutex: Mutex = Mutex()
    private val cachedAppIdMutex: Mutex = Mutex()
    private val appInstallationIdCacheMutex: Mutex = Mutex()
    private val appVersionMutex: Mutex = Mutex()
    private val cachedCarrierNameMutex: Mutex = Mutex()
    private val cachedOsVersionMutex: Mutex = Mutex()
    private val batteryLevelMutex: Mutex = Mutex()
    private val cachedAdvertisingIdMutex: Mutex = Mutex()
    private val cachedAdvertisingFlagMutex: Mutex = Mutex()
    private val cachedCpuInfoMutex: Mutex = Mutex()
    private val cachedBrandMutex: Mutex = Mutex()
    private val cachedDeviceNameMutex: Mutex = Mutex()
    private val cachedDeviceInfoMutex: Mutex = Mutex()
    private val cachedScreenDensityMutex: Mutex = Mutex()
    private val batteryLevelFlowMutex: Mutex = Mutex()
    private val cachedEnabledFlagMutex: Mutex = Mutex()
    private val batteryPowerSaveModeCacheMutex: Mutex = Mutex()
    private val emulatorModeMutex: Mutex = Mutex()
    private val cachedOperatorDataMutex: Mutex = Mutex()
    private val cachedAppVersionNameMutex: Mutex = Mutex()
    private val fingerprintTestCacheMutex: Mutex = Mutex()
    private val cachedEntriesMutex: Mutex = Mutex()
    private val deviceTypeMutex: Mutex = Mutex()
    private val cachedAppStartMetricMutex: Mutex = Mutex()

    /**
     * Kotlin runs this block at its place in declaration order. The properties declared further
     * down (the screen resolution, orientation, oaid and proguard caches and their locks) are
     * assigned only after the collector is launched.
     */
    init {
        initMonitoringLifecycleData()
    }

    /**
     * Stores fetchAdvertisingId into cachedAdvertisingId with lifetime 1000, and
     * getCachedCurrentProcessorsFrequencies reports it as cpu_usage. Every update function writes
     * its field before returning, so a caller that waited on the same mutex then finds the fresh
     * entry instead of refreshing again.
     */
    private suspend fun updateAllCurrentProcessorFrequencies(): String? {
        val result = autoDataRepository.fetchAdvertisingId()
        cachedAdvertisingId = AutoDataCache(result, timeProvider.elapsedRealtime(), 1000)
        return result
    }

    /**
     * Lifetime -1: once stored, this installer value is served from the cache for the life of the
     * instance.
     */
    private suspend fun updateAppInstallationId(): String? {
        val result = autoDataRepository.fetchInstallerId()
        appInstallationIdCache =
            AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * Caches result.orEmpty() but returns the raw result. If fetchSignature gives null, this call
     * returns null, and because the lifetime is -1, later cached reads return "". getMeta applies
     * orEmpty anyway, so clientId is "" in both cases.
     */
    private suspend fun updateAppSetId(): String? {
        val result = autoDataRepository.fetchSignature()
        appSetIdCache = AutoDataCache(result.orEmpty(), timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * fetchDeviceId, kept for 30000, is reported by getEventParams as battery_level.
     */
    private suspend fun updateBatteryLevel(): Int? {
        val result = autoDataRepository.fetchDeviceId()
        batteryLevelFlow = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    /**
     * fetchScreenSize, kept for 30000, is reported as low_power_mode.
     */
    private suspend fun updateBatteryPowerSaveMode(): Boolean? {
        val result = autoDataRepository.fetchScreenSize()
        batteryPowerSaveModeCache = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    /**
     * isEmulator is stored in cachedAdvertisingFlag with lifetime -1, and getCachedDeviceRooted
     * reports it as "rooted", defaulting to false.
     */
    private suspend fun updateDeviceRooted(): Boolean {
        val result = autoDataRepository.isEmulator()
        cachedAdvertisingFlag = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * fetchTimezone, never refreshed once stored, becomes ma_device_type in event params.
     */
    private suspend fun updateDeviceType(): String? {
        val result = autoDataRepository.fetchTimezone()
        deviceType = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * Converts fetchSensorData to Float and keeps it for 5000. getCachedDiskFree reports it as
     * disk_free, or 0f when the cache holds null.
     */
    private suspend fun updateDiskFree(): Float {
        val result = autoDataRepository.fetchSensorData().toFloat()
        batteryLevel = AutoDataCache(result, timeProvider.elapsedRealtime(), 5000)
        return result
    }

    /**
     * sendSettings is stored in cachedDeviceId with lifetime -1. getMeta uses it as
     * fingerprintApp.
     */
    private suspend fun updateFingerprint(): String? {
        val result = autoDataRepository.sendSettings()
        cachedDeviceId = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * fetchPackageName supplies the Fingerprint that getFingerPrintTest returns, stored with
     * lifetime -1.
     */
    private suspend fun updateFingerprintTest(): Fingerprint {
        val result = autoDataRepository.fetchPackageName()
        fingerprintTestCache = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * sendEvent fills appInstallationIdSource and is read by getCachedGaid for the gaid field of
     * static data.
     */
    private suspend fun updateGaid(): String? {
        val result = autoDataRepository.sendEvent()
        appInstallationIdSource = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * sendScreen supplies the installation list, stored with lifetime -1. getInstallation turns
     * null into an empty list.
     */
    private suspend fun updateInstallation(): List<InstallationInfo>? {
        val result = autoDataRepository.sendScreen()
        cachedEntries = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * sendCrash, kept for 30000, becomes deviceIpv4 in getMeta.
     */
    private suspend fun updateIpV4(): String? {
        val result = autoDataRepository.sendCrash()
        cachedCpuInfo = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    /**
     * fetchSignatureNull, kept for 30000, becomes deviceIpv6 in getMeta.
     */
    private suspend fun updateIpV6(): String? {
        val result = autoDataRepository.fetchSignatureNull()
        cachedBrand = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    /**
     * fetchLocale, kept for 30000, is reported as is_charging.
     */
    private suspend fun updateIsCharging(): Boolean? {
        val result = autoDataRepository.fetchLocale()
        cachedEnabledFlag = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }


    /**
     * These four caches and their locks are declared after the init block, so they are assigned
     * after initMonitoringLifecycleData has already launched its coroutine.
     */
    private var screenResolutionCache: AutoDataCache<String?> = AutoDataCache()
    private var orientationScreenCache: AutoDataCache<String> = AutoDataCache()
    private var oaidCache: AutoDataCache<String?> = AutoDataCache()
    private var proguardUUIDCache: AutoDataCache<String?> = AutoDataCache()

    private val screenResolutionMutex = Mutex()
    private val orientationScreenLock = Mutex()
    private val oaidLock = Mutex()
    private val proguardUUIDLock = Mutex()

    /**
     * sendNetwork, kept for only 1000, feeds both the "vpn" event parameter and getMeta's
     * connectionType.
     */
    private suspend fun updateNetwork(): NetworkData {
        val result = autoDataRepository.sendNetwork()
        cachedDeviceInfo = AutoDataCache(result, timeProvider.elapsedRealtime(), 1000)
        return result
    }

    /**
     * sendRequest supplies the oaid used in static data, stored with lifetime -1.
     */
    private suspend fun updateOaid(): String? {
        val result = autoDataRepository.sendRequest()
        oaidCache = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * fetchNetworkType is stored with lifetime -1 and reported as ma_mfid in full or limited mode.
     * Plain functions like this one are still accepted as getCache's suspend refresh through
     * function references.
     */
    private fun updateProguardUUID(): String? {
        val result = autoDataRepository.fetchNetworkType()
        proguardUUIDCache = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * getCarrierName, kept for 1000, is reported as "orientation".
     */
    private fun updateOrientationScreen(): String {
        val result = autoDataRepository.getCarrierName()
        orientationScreenCache = AutoDataCache(result, timeProvider.elapsedRealtime(), 1000)
        return result
    }

    /**
     * fetchMemoryInfo, kept for 30000, supplies mcc, mnc and operator name for getMeta.
     */
    private fun updateOperatorData(): OperatorData? {
        val result = autoDataRepository.fetchMemoryInfo()
        cachedOperatorData = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    /**
     * fetchBatteryLevel, kept for 5000 in cachedScreenDensity, is reported as ram_free.
     */
    private fun updateRamFree(): Float {
        val result = autoDataRepository.fetchBatteryLevel()
        cachedScreenDensity = AutoDataCache(result, timeProvider.elapsedRealtime(), 5000)
        return result
    }

    /**
     * getSdkVersion, stored with lifetime -1, is what getUserAgent returns.
     */
    private fun updateUserAgent(): String {
        val result = autoDataRepository.getSdkVersion()
        cachedAppVersionName = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    /**
     * fetchStorageInfo, kept for 30000 in cachedDeviceName, is reported as thermal_state.
     */
    private fun updateThermalState(): String {
        val result = autoDataRepository.fetchStorageInfo()
        cachedDeviceName = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    /**
     * getOsVersion, stored with lifetime -1, becomes screenResolution in getMeta.
     */
    private fun updateScreenResolution(): String? {
        val screenResolution = autoDataRepository.getOsVersion()
        screenResolutionCache = AutoDataCache(screenResolution, timeProvider.elapsedRealtime(), -1)
        return screenResolution
    }

    /**
     * Mixes uncached reads (getPackageInfo, getAppId and the libBuildConfig fields) with cached
     * getters. applicationId comes from the Context, while appPackageName and appVersionName come
     * from the package info and are "" when that info is null.
     */
    suspend fun getStaticData(): InternalAppStatic {
        val packageInfo = autoDataRepository.getPackageInfo()
        val appName = packageInfo?.packageName.orEmpty()
        val appVersion = packageInfo?.versionName.orEmpty()
        return InternalAppStatic(
            gaid = getCachedGaid().orEmpty(),
            oaid = getCachedOaid().orEmpty(),
            deviceManufacturer = libBuildConfig.manufacturer,
            deviceModel = libBuildConfig.model,
            osName = libBuildConfig.osName,
            osVersion = libBuildConfig.osVersion,
            applicationId = context.packageName,
            appPackageName = appName,
            appVersionName = appVersion,
            appInstallationId = getCachedAppInstallationId().orEmpty(),
            appBuildNumber = autoDataRepository.getAppId().orEmpty(),
            clientVersion = libBuildConfig.sdkVersion,
            deviceFirmware = getCachedDeviceFirmware(),
            brand = libBuildConfig.brand,
        )
    }

    /**
     * Private getter used only by getMeta. It is guarded by screenResolutionMutex like the other
     * per-value getters.
     */
    private suspend fun getCachedScreenResolution(): String? {
        screenResolutionMutex.withLock {
            return getCache(screenResolutionCache, ::updateScreenResolution, null)
        }
    }

    /**
     * Turns a null cache value into "", so callers always get a String.
     */
    suspend fun getCachedThermalState(): String = cachedDeviceNameMutex.withLock {
        getCache(cachedDeviceName, { updateThermalState() }, null) ?: ""
    }

    /**
     * May return null, which getEventParams puts into battery_level as is.
     */
    suspend fun getCachedBatteryLevel(): Int? = batteryLevelFlowMutex.withLock {
        getCache(batteryLevelFlow, { updateBatteryLevel() }, null)
    }

    /**
     * Example: isLimited=true gives only ma_mfid. isFull=true, isLimited=false gives ma_mfid,
     * environment_params and ma_device_type. Both false gives environment_params and
     * ma_device_type, but no ma_mfid.
     */
    override suspend fun getEventParams(isLimited: Boolean, isFull: Boolean): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        if (isFull || isLimited) {
            map["ma_mfid"] = getCachedProguardUUID()
        }
        // In limited mode only the identifier is reported
        if (isLimited) return map
        // Each getter is awaited in turn and takes only its own lock, so no two locks are ever
        // held together here.
        val environmentParams = HashMap<String, Any?>().apply {
            put("orientation", getCachedOrientationScreen())
            put("simulator", getCachedEmulatorMode())
            put("vpn", getCachedNetwork().isVpnEnabled)
            put("rooted", getCachedDeviceRooted())
            put("ram_free", getCachedRamFree())
            put("disk_free", getCachedDiskFree())
            put("battery_level",getCachedBatteryLevel())
            put("is_charging", getCachedIsCharging())
            put("low_power_mode", getCachedBatteryPowerSaveMode())
            put("thermal_state", getCachedThermalState())
            put("cpu_usage",  getCachedCurrentProcessorsFrequencies())
            // Comes from the isForeground flag at call time, not from any cache.
            put("execution", if (isForeground) "foreground" else "background")
        }
        map["environment_params"] = environmentParams
        map["ma_device_type"] = getCachedDeviceType()
        return map
    }

    /**
     * When the cache holds null, a Fingerprint with two empty strings is returned.
     */
    override suspend fun getFingerPrintTest(): Fingerprint {
        fingerprintTestCacheMutex.withLock {
            return getCache(fingerprintTestCache, ::updateFingerprintTest, null) ?: Fingerprint("", "")
        }
    }

    suspend fun getCachedAppInstallationId(): String? {
        appInstallationIdCacheMutex.withLock {
            return getCache(appInstallationIdCache, ::updateAppInstallationId, null)
        }
    }

    suspend fun getCachedAppSetId(): String? {
        appSetIdCacheMutex.withLock {
            return getCache(appSetIdCache, ::updateAppSetId, null)
        }
    }

    suspend fun getCachedBatteryPowerSaveMode(): Boolean? {
        batteryPowerSaveModeCacheMutex.withLock {
            return getCache(batteryPowerSaveModeCache, ::updateBatteryPowerSaveMode, null)
        }
    }

    /**
     * Uses the appVersion cache and appVersionMutex. The stored value comes from getDeviceModel,
     * with "" when the cache holds null.
     */
    suspend fun getCachedDeviceFirmware(): String {
        appVersionMutex.withLock {
            // Reads the firmware and stores it in the cache together with the current time.
            return getCache(appVersion, {
                autoDataRepository.getDeviceModel().also {
                    appVersion = AutoDataCache(it, timeProvider.now(), -1)
                }
            }, null) ?: ""
        }
    }

    suspend fun getCachedDeviceRooted(): Boolean {
        cachedAdvertisingFlagMutex.withLock {
            return getCache(cachedAdvertisingFlag, ::updateDeviceRooted, null) ?: false
        }
    }

    suspend fun getCachedIpV4(): String? {
        cachedCpuInfoMutex.withLock {
            return getCache(cachedCpuInfo, ::updateIpV4, null)
        }
    }

    /**
     * A null timezone from the cache becomes "".
     */
    suspend fun getCachedDeviceType(): String {
        deviceTypeMutex.withLock {
            return getCache(deviceType, ::updateDeviceType, null) ?: ""
        }
    }

    /**
     * Reads the batteryLevel cache under batteryLevelMutex and falls back to 0f.
     */
    suspend fun getCachedDiskFree(): Float {
        batteryLevelMutex.withLock {
            return getCache(batteryLevel, ::updateDiskFree, null) ?: 0f
        }
    }

    suspend fun getCachedEmulatorMode(): Boolean? {
        emulatorModeMutex.withLock {
            return getCache(emulatorMode, ::updateEmulatorMode, null)
        }
    }

    // Reads the emulator flag and stores it in the cache with the current time.
    private fun updateEmulatorMode(): Boolean? {
        val emulator = autoDataRepository.isRooted()
        // Through getCachedEmulatorMode this runs with emulatorModeMutex held, so the write is
        // serialized with other reads of the cache.
        emulatorMode = AutoDataCache(emulator, timeProvider.now(), -1)
        return emulator
    }

    suspend fun getCachedFingerprint(): String? {
        cachedDeviceIdMutex.withLock {
            return getCache(cachedDeviceId, ::updateFingerprint, null)
        }
    }

    suspend fun getCachedGaid(): String? {
        appInstallationIdSourceMutex.withLock {
            return getCache(appInstallationIdSource, ::updateGaid, null)
        }
    }

    suspend fun getCachedIsCharging(): Boolean? {
        cachedEnabledFlagMutex.withLock {
            return getCache(cachedEnabledFlag, ::updateIsCharging, null)
        }
    }

    /**
     * When the cache holds null, a default NetworkData() is returned, so callers can read its
     * fields without null checks.
     */
    suspend fun getCachedNetwork(): NetworkData {
        cachedDeviceInfoMutex.withLock {
            return getCache(cachedDeviceInfo, ::updateNetwork, null) ?: NetworkData()
        }
    }

    suspend fun getCachedIpV6(): String? {
        cachedBrandMutex.withLock {
            return getCache(cachedBrand, ::updateIpV6, null)
        }
    }

    /**
     * Declared as String?, but the "" fallback means it never returns null.
     */
    suspend fun getCachedOrientationScreen(): String? {
        orientationScreenLock.withLock {
            return getCache(orientationScreenCache, ::updateOrientationScreen, null) ?: ""
        }
    }

    suspend fun getCachedOaid(): String? {
        oaidLock.withLock {
            return getCache(oaidCache, ::updateOaid, null)
        }
    }

    suspend fun getCachedProguardUUID(): String? {
        proguardUUIDLock.withLock {
            return getCache(proguardUUIDCache, ::updateProguardUUID, null)
        }
    }

    /**
     * Builds a new scope on each call and does not keep it. Nothing in this class cancels the
     * collection, and SupervisorJob keeps its failure from cancelling other jobs in that scope.
     */
    fun initMonitoringLifecycleData() {
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            lifecycleDataSource.getConfig().collect(FlagCollector(this@AutoDataRepositoryCacheImpl))
        }
    }

    /**
     * Called three times by getMeta, and each call takes the lock separately.
     */
    private suspend fun getCachedOperatorData() = cachedOperatorDataMutex.withLock {
        getCache(cachedOperatorData, ::updateOperatorData, null)
    }

    suspend fun getCachedRamFree() = cachedScreenDensityMutex.withLock {
        getCache(cachedScreenDensity, ::updateRamFree, null) ?: 0.0f
    }

    /**
     * Returns "" in place of a null cached value.
     */
    suspend fun getCachedCurrentProcessorsFrequencies() =
        cachedAdvertisingIdMutex.withLock {
            getCache(cachedAdvertisingId, ::updateAllCurrentProcessorFrequencies, null) ?: ""
        }

    /**
     * Has no fallback, so the result can be null when the cache holds null.
     */
    override suspend fun getUserAgent() = cachedAppVersionNameMutex.withLock {
        getCache(cachedAppVersionName, ::updateUserAgent, null)
    }

    /**
     * Returns null without touching the lock when isEnabled is false. Otherwise the onRefresh
     * block runs after every read: it resets appStartDataSource and stores a null entry with
     * lifetime -1. Later calls therefore read that null from the cache without refreshing.
     */
    override suspend fun getAppStartMetric(isEnabled: Boolean): HashMap<String, Any>? {
        return if (isEnabled) cachedAppStartMetricMutex.withLock {
            val value = getCache(
                cachedAppStartMetric,
                {
                    // Only non-null fields are added, each as a String. Example: only
                    // startUptimeMs=1200 yields {"app_start_metrics": {"ma_app_start_uptime_ms":
                    // "1200"}}. With no fields set, the result is null.
                    val appStartMetric = appStartDataSource.getState()?.let { appStartMetrics ->
                        val metrics = HashMap<String, String>()
                        appStartMetrics.startUptimeMs?.apply { metrics["ma_app_start_uptime_ms"] = this.toString() }
                        appStartMetrics.cpStartUptimeMs?.apply { metrics["ma_period_to_provider_start_ms"] = this.toString() }
                        appStartMetrics.sdkStartUptimeMs?.apply { metrics["ma_period_to_sdk_start_ms"] = this.toString() }
                        appStartMetrics.firstFrameUptimeMs?.apply { metrics["ma_period_to_first_frame_start_ms"] = this.toString() }
                        appStartMetrics.firstDrawStartUptimeMs?.apply { metrics["ma_period_to_first_draw_start_ms"] = this.toString() }
                        appStartMetrics.firstDrawEndUptimeMs?.apply { metrics["ma_period_to_first_draw_end_ms"] = this.toString() }
                        appStartMetrics.isFallbackStartTimeUsed?.apply { metrics["ma_is_fallback_start_uptime_used"] = this.toString() }
                        appStartMetrics.appStartType?.apply { metrics["ma_app_start_type"] = this }
                        if (metrics.isNotEmpty()) hashMapOf<String, Any>("app_start_metrics" to metrics)
                        else null
                    }
                    cachedAppStartMetric = AutoDataCache(appStartMetric, timeProvider.now(), -1)
                    appStartMetric
                },
                {
                    // Runs on every call, whether or not the refresh block ran, because getCache
                    // invokes onRefresh unconditionally.
                    appStartDataSource.reset()
                    cachedAppStartMetric = AutoDataCache(null, timeProvider.now(), -1)
                }
            )
            value
        } else null
    }

    /**
     * A null cached list becomes an empty list.
     */
    override suspend fun getInstallation(): List<InstallationInfo> {
        return cachedEntriesMutex.withLock {
            getCache(cachedEntries, ::updateInstallation, null).orEmpty()
        }
    }

    /**
     * The key argument is passed through as authState. Every other value comes from the location
     * source, the repository or the cached getters.
     */
    override suspend fun getMeta(isFallback: Boolean, key: String): InternalMeta {
        val locationInfo = manageableData.getLocationProvider()
        // Random identifier in the range [10^18, Long.MAX_VALUE]
        val timestamp = (1_000_000_000_000_000_000L..Long.MAX_VALUE).random()
        // The fallback path returns before the fingerprint is cleared and sets only the timestamp.
        if (isFallback) {
            return InternalMeta(timestamp = timestamp)
        }
        // Called on the repository before any values are read. It does not touch cachedDeviceId,
        // so websId can still come from that cache.
        autoDataRepository.clearFingerprint()
        val dst = locationInfo?.countryCode.orEmpty()
        val taId = locationInfo?.locality.orEmpty()
        // interactionType is always the fixed value "custom" on this path.
        val location = "custom"
        val websId = getCachedFingerprint().orEmpty()
        val cty = getCachedNetwork().networkType
        val ipv6 = getCachedIpV6().orEmpty()
        val ipv4 = getCachedIpV4().orEmpty()
        val installTime = autoDataRepository.getInstallTime().toLong()
        // toIntOrNull maps a non-numeric or null code to 0. For example, "250" gives 250, while ""
        // or null gives 0.
        val mcc = getCachedOperatorData()?.mcc?.toIntOrNull() ?: 0
        val mnc = getCachedOperatorData()?.mnc?.toIntOrNull() ?: 0
        val operatorName = getCachedOperatorData()?.name.orEmpty()
        // language uses Locale.toString, for example "en_US".
        return InternalMeta(
            timestamp = timestamp,
            appMeta = InternalAppMeta(
                fingerprintApp = websId,
                interactionType = location,
                connectionType = cty,
                appCity = taId,
                countryIso = dst,
                operatorName = operatorName,
                deviceIpv6 = ipv6,
                mcc = mcc,
                mnc = mnc,
                authState = key,
                deviceIpv4 = ipv4,
                launchId = installTime,
            ),
            appStatic = getStaticData(),
            clientId = getCachedAppSetId().orEmpty(),
            language = Locale.getDefault().toString(),
            screenResolution = getCachedScreenResolution().orEmpty(),
        )
    }

    /**
     * The first true flag wins in this order. For example, isFeature2 and isFeature3 both true
     * gives "HUAWEI". With no flag set, the key is "".
     */
    override fun getSettingsKey(): String {
        return when {
            libBuildConfig.isFeature1 -> "GOOGLE"
            libBuildConfig.isFeature2 -> "HUAWEI"
            libBuildConfig.isFeature3 -> "ALLSERV"
            libBuildConfig.isFeature4 -> "NOSERV"
            else -> ""
        }
    }

    /**
     * Callers must hold the mutex for the given cache. refresh is expected to store its own new
     * entry, since getCache never writes the cache itself.
     */
    internal suspend fun <T> getCache(
        cache: AutoDataCache<T>,
        refresh: suspend () -> T,
        onRefresh: (suspend () -> Unit)? = null,
    ): T? {
        // Worked example: lastUpdated=100000 and timeoutUpdate=30000. At 130000 the stored value
        // is returned, because the test is strictly greater. At 130001 refresh runs. With -1,
        // refresh never runs and the stored value is returned.
        val shouldRefresh = cache.timeoutUpdate != -1 && timeProvider.elapsedRealtime() > cache.lastUpdated + cache.timeoutUpdate
        val value = if (shouldRefresh) {
            refresh()
        } else {
            cache.value
        }
        // Invoked after the value is chosen, whether or not a refresh happened. Only
        // getAppStartMetric passes one.
        onRefresh?.invoke()
        return value
    }
}
