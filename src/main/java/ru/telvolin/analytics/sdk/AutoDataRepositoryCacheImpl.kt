package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex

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
     * Every timestamp stored with a cached value comes from this clock, so stored times can be
     * compared against its later readings.
     */
    private val timeProvider = timeSource
    private var isForeground = false

    /**
     * Every cache starts from the no-argument AutoDataCache(). The refresh methods below replace
     * the whole instance rather than changing it.
     */
    private var cachedDeviceId: AutoDataCache<String> = AutoDataCache()
    private var appSetIdSource: AutoDataCache<String> = AutoDataCache()
    private var appSetIdCache: AutoDataCache<String> = AutoDataCache()
    private var appInstallationIdSource: AutoDataCache<String> = AutoDataCache()
    private var cachedAppId: AutoDataCache<String> = AutoDataCache()
    private var appInstallationIdCache: AutoDataCache<String> = AutoDataCache()
    private var appVersion: AutoDataCache<String> = AutoDataCache()
    private var cachedCarrierName: AutoDataCache<String> = AutoDataCache()
    private var cachedOsVersion: AutoDataCache<String> = AutoDataCache()
    private var batteryLevel: AutoDataCache<Float> = AutoDataCache()

    private var cachedAdvertisingId: AutoDataCache<String> = AutoDataCache()
    private var cachedAdvertisingFlag: AutoDataCache<Boolean> = AutoDataCache()
    private var cachedCpuInfo: AutoDataCache<String> = AutoDataCache()

    private var cachedBrand: AutoDataCache<String> = AutoDataCache()

    private var cachedDeviceName: AutoDataCache<String> = AutoDataCache()

    private var cachedDeviceInfo: AutoDataCache<NetworkData> = AutoDataCache()
    private var cachedScreenDensity: AutoDataCache<Float> = AutoDataCache()
    private var batteryLevelFlow: AutoDataCache<Int> = AutoDataCache()
    private var cachedEnabledFlag: AutoDataCache<Boolean> = AutoDataCache()
    private var batteryPowerSaveModeCache: AutoDataCache<Boolean> = AutoDataCache()
    private var emulatorMode: AutoDataCache<Boolean> = AutoDataCache()
    private var cachedOperatorData: AutoDataCache<OperatorData> = AutoDataCache()
    private var cachedAppVersionName: AutoDataCache<String> = AutoDataCache()
    private var fingerprintTestCache: AutoDataCache<Fingerprint> = AutoDataCache()

    private var cachedEntries: AutoDataCache<List<InstallationInfo>> = AutoDataCache()
    private var deviceType: AutoDataCache<String> = AutoDataCache()
    private var cachedAppStartMetric: AutoDataCache<HashMap<String, Any>> =
        AutoDataCache()

    /**
     * Each cache has its own mutex, so holding the lock for one value does not block access to any
     * other.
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
     * This runs during construction, before any refresh method can be called on the instance.
     */
    init {
        initMonitoringLifecycleData()
    }

    /**
     * Every refresh follows the same order: fetch, stamp with the current elapsed time, then
     * return the fetched value. The stamp is taken after the suspend call returns, so the lifetime
     * counts from when the value arrived rather than from when the fetch began.
     */
    private suspend fun refreshCachedSessionId(): String? {
        val result = autoDataRepository.fetchAdvertisingId()
        // This value gets 1000, the shortest lifetime used in this class, so it is re-read more
        // often than the values that get 5000 or 30000.
        cachedAdvertisingId = AutoDataCache(result, timeProvider.elapsedRealtime(), 1000)
        return result
    }

    private suspend fun refreshCachedDeviceKey(): String? {
        val result = autoDataRepository.fetchInstallerId()
        // The lifetime argument is -1 here, unlike the positive lifetimes (1000, 5000, 30000) used
        // by other refreshes.
        appInstallationIdCache =
            AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    private suspend fun refreshCachedToken(): String? {
        val result = autoDataRepository.fetchSignature()
        // A null result is cached as an empty string, but the caller still gets the raw null back.
        // Readers of appSetIdCache therefore never see null.
        appSetIdCache = AutoDataCache(result.orEmpty(), timeProvider.elapsedRealtime(), -1)
        return result
    }

    private suspend fun refreshCachedAppStartCount(): Int {
        val result = autoDataRepository.fetchDeviceId()
        batteryLevelFlow = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    private suspend fun refreshCachedConsentFlag(): Boolean {
        val result = autoDataRepository.fetchScreenSize()
        batteryPowerSaveModeCache = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    private suspend fun refreshCachedBuildFlag(): Boolean {
        val result = autoDataRepository.isEmulator()
        cachedAdvertisingFlag = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    private suspend fun refreshCachedRegion(): String? {
        val result = autoDataRepository.fetchTimezone()
        deviceType = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    private suspend fun refreshCachedLaunchTime(): Float {
        // The repository value is converted to Float before caching, so the cache and the return
        // value always hold the same Float.
        val result = autoDataRepository.fetchSensorData().toFloat()
        batteryLevel = AutoDataCache(result, timeProvider.elapsedRealtime(), 5000)
        return result
    }

    private suspend fun refreshCachedAppId(): String? {
        val result = autoDataRepository.sendSettings()
        cachedDeviceId = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    private suspend fun refreshCachedProfile(): Fingerprint {
        val result = autoDataRepository.fetchPackageName()
        fingerprintTestCache = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    private suspend fun refreshCachedVersion(): String? {
        val result = autoDataRepository.sendEvent()
        appInstallationIdSource = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    private suspend fun refreshCachedPlugins(): List<InstallationInfo> {
        val result = autoDataRepository.sendScreen()
        // The fetched list itself is stored and also returned, so the caller and the cache share
        // the same reference.
        cachedEntries = AutoDataCache(result, timeProvider.elapsedRealtime(), -1)
        return result
    }

    private suspend fun refreshCachedChannel(): String? {
        val result = autoDataRepository.sendCrash()
        cachedCpuInfo = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    private suspend fun refreshCachedUserId(): String? {
        val result = autoDataRepository.sendUser()
        cachedBrand = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

    private suspend fun refreshCachedEnabledFlag(): Boolean? {
        val result = autoDataRepository.fetchLocale()
        cachedEnabledFlag = AutoDataCache(result, timeProvider.elapsedRealtime(), 30000)
        return result
    }

}
