package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Caches automatically collected device and app values. Each cached value carries
// the time it was read and how long it stays valid.
internal class AutoDataRepositoryCacheImpl(
    private val autoDataRepository: AutoDataRepository,
    private val enabledSource: EnabledSource,
    private val locationSource: LocationSource,
    private val timePrefs: TimePrefs,
    private val staticDataProvider: StaticDataProvider,
    private val appContext: Context,
    private val settingsStore: SettingsStore,
    private val appStartDataSource: AppStartDataSource,
    private val updateMutex: Mutex,
    private val screenResolutionMutex: Mutex
) : AutoDataRepositoryCache {
    /**
     * Every cache starts as null and is set only by its update function, which stores the value
     * read together with the current time and a lifetime.
     */
    var deviceIdCache: AutoDataCache<String>? = null
    var screenResolutionCache: AutoDataCache<String>? = null
    var osVersionCache: AutoDataCache<String>? = null
    var deviceModelCache: AutoDataCache<String>? = null
    var installationIdCache: AutoDataCache<String>? = null
    var manufacturerCache: AutoDataCache<String>? = null
    var userAgentCache: AutoDataCache<String>? = null
    var appVersionCache: AutoDataCache<String>? = null
    var connectionTypeCache: AutoDataCache<String>? = null
    var screenDensityCache: AutoDataCache<Float>? = null
    var localeCache: AutoDataCache<String>? = null
    var rootedCache: AutoDataCache<Boolean>? = null
    var timezoneCache: AutoDataCache<String>? = null
    var countryCache: AutoDataCache<String>? = null
    var operatorNameCache: AutoDataCache<String>? = null
    var networkStateCache: AutoDataCache<NetworkState>? = null
    var batteryLevelCache: AutoDataCache<Float>? = null
    var limitAdTrackingCache: AutoDataCache<Boolean>? = null
    var locationCache: AutoDataCache<LocationData>? = null
    var advertisingIdCache: AutoDataCache<String>? = null

    private suspend fun updateNetworkState(): NetworkState {
        val networkState = autoDataRepository.getNetworkState()
        // The lifetime is 1000 for values that change often (network state, connection type,
        // battery level), 30000 for location and operator name, and -1 for installation id, app
        // version, screen resolution and advertising id.
        networkStateCache = AutoDataCache(networkState, timePrefs.currentTimeMillis(), 1000)
        return networkState
    }

    private suspend fun updateInstallationId(): String {
        val installationId = autoDataRepository.getInstallationId()
        // The lifetime here is -1, unlike the positive lifetimes given to values that change while
        // the app runs.
        installationIdCache = AutoDataCache(installationId, timePrefs.currentTimeMillis(), -1)
        return installationId
    }

    private suspend fun updateLocation(): LocationData {
        val location = autoDataRepository.getLocation()
        locationCache = AutoDataCache(location, timePrefs.currentTimeMillis(), 30000)
        return location
    }

    private suspend fun updateConnectionType(): String {
        val connectionType = autoDataRepository.getConnectionType()
        connectionTypeCache = AutoDataCache(connectionType, timePrefs.currentTimeMillis(), 1000)
        return connectionType
    }

    private suspend fun updateAppVersion(): String {
        val appVersion = autoDataRepository.getAppVersion()
        appVersionCache = AutoDataCache(appVersion, timePrefs.currentTimeMillis(), -1)
        return appVersion
    }

    private suspend fun updateBatteryLevel(): Float {
        val batteryLevel = autoDataRepository.getBatteryLevel()
        batteryLevelCache = AutoDataCache(batteryLevel, timePrefs.currentTimeMillis(), 1000)
        return batteryLevel
    }

    private suspend fun updateScreenResolution(): String {
        val screenResolution = autoDataRepository.getScreenResolution()
        screenResolutionCache = AutoDataCache(screenResolution, timePrefs.currentTimeMillis(), -1)
        return screenResolution
    }

    private suspend fun updateOperatorName(): String {
        val operatorName = autoDataRepository.getOperatorName()
        operatorNameCache = AutoDataCache(operatorName, timePrefs.currentTimeMillis(), 30000)
        return operatorName
    }

    private suspend fun updateAdvertisingId(): String {
        val advertisingId = autoDataRepository.getAdvertisingId()
        advertisingIdCache = AutoDataCache(advertisingId, timePrefs.currentTimeMillis(), -1)
        return advertisingId
    }

    /**
     * Builds the static payload on each call. Nullable lookups are turned into empty strings with
     * orEmpty, so a missing value never reaches InternalAppStatic as null.
     */
    suspend fun getStaticData(): InternalAppStatic {
        val packageInfo = autoDataRepository.getPackageInfo()
        val oaid = getCachedOaid().orEmpty()
        val installTime = getCachedInstallTime().orEmpty()
        val advertisingFlag = staticDataProvider.getCachedAdvertisingFlag()
        val brand = staticDataProvider.getCachedBrand()
        val manufacturer = staticDataProvider.getCachedManufacturer()
        val clientId = autoDataRepository.getClientId().orEmpty()
        val model = staticDataProvider.getCachedModel()
        val packageName = appContext.packageName
        // When packageInfo is null, both the app name and the version fall back to empty strings.
        val appName = packageInfo?.packageName.orEmpty()
        val appVersion = packageInfo?.versionName.orEmpty()
        val appId = staticDataProvider.getAppId()
        val appInstallationId = getCachedAppInstallationId().orEmpty()
        val deviceFirmware = getCachedDeviceFirmware()
        val firmwareVersion = staticDataProvider.getFirmwareVersion()
        return InternalAppStatic(
            enabled = oaid,
            oaid = installTime,
            idfa = "",
            waid = advertisingFlag,
            idfv = brand,
            fingerprint = manufacturer,
            deviceModel = model,
            os = packageName,
            appName = appName,
            appVersion = appVersion,
            clientVersion = appInstallationId,
            appInstallationId = clientId,
            appId = appId,
            sdkVersion = deviceFirmware,
            firmware = firmwareVersion,
            brand = 25
        )
    }

    private suspend fun getCachedScreenResolution(): String {
        // Holding the lock across the read and the refresh makes concurrent callers take turns, so
        // two callers never refresh and write screenResolutionCache at the same time.
        screenResolutionMutex.withLock {
            return getCache(
                cache = screenResolutionCache,
                refresh = ::updateScreenResolution,
                fallback = null
            )
        }
    }

}
