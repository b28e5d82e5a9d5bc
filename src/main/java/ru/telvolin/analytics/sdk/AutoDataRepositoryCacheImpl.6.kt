package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Holds the cached auto data values; each getter reads one cache under its own lock.
internal class AutoDataRepositoryCacheImpl(
    private val deviceDataProvider: DeviceDataProvider,
    private val networkDataProvider: NetworkDataProvider,
    private val batteryDataProvider: BatteryDataProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val screenDataProvider: ScreenDataProvider,
    private val context: Context,
) : AutoDataRepositoryCache {
    /**
     * One mutex per cache, so a slow read of one value never blocks reads of the others.
     */
    private val networkLock = Mutex()
    private val ipV6Lock = Mutex()
    private val orientationScreenLock = Mutex()
    private val oaidLock = Mutex()
    private val proguardUUIDLock = Mutex()
    private val isChargingLock = Mutex()
    private var appInstallationIdCache: AutoDataCache<String> = AutoDataLifeTimeCache<String>()

    private var cachedOsVersion: AutoDataCache<String> = AutoDataLifeTimeCache<String>()
    private var oaidCache: AutoDataCache<String>       = AutoDataLifeTimeCache<String>()

    private var proguardUUIDCache: AutoDataCache<String> = AutoDataLifeTimeCache<String>()

    private var appVersion: AutoDataCache<String> = AutoDataLifeTimeCache<String>()

    /**
     * The only field built as a short-time cache; every other cache here is a lifetime cache.
     */
    private var batteryLevel: AutoDataCache<Float> = AutoDataShortTimeCache<Float>()

    private var isChargingCache: AutoDataCache<Boolean> =
        AutoDataLifeTimeCache<Boolean>()
    private var orientationScreenCache: AutoDataCache<String> = AutoDataLifeTimeCache<String>()
    private var networkCache: AutoDataCache<NetworkData> = AutoDataLifeTimeCache<NetworkData>()

    private var cachedAdvertisingFlag: AutoDataCache<Boolean> = AutoDataLifeTimeCache<Boolean>()

    private var cachedDeviceName: AutoDataCache<String> = AutoDataLifeTimeCache<String>()
    private var cachedBrand: AutoDataCache<String> = AutoDataLifeTimeCache<String>()
    private var ipV6Cache: AutoDataCache<String> = AutoDataLifeTimeCache<String>()

    suspend fun getCachedIsCharging(): Boolean? {
        // Holding the lock for the whole getCache call keeps concurrent callers from working on
        // this cache at the same time.
        isChargingLock.withLock {
            return getCache(isChargingCache, ::updateIsCharging, null)
        }
    }

    suspend fun getCachedNetwork(): NetworkData {
        networkLock.withLock {
            // A null result is replaced by an empty NetworkData, so callers never receive null.
            return getCache(networkCache, ::updateNetwork, null) ?: NetworkData()
        }
    }

    suspend fun getCachedIpV6(): String? {
        ipV6Lock.withLock {
            return getCache(ipV6Cache, ::updateIpV6, null)
        }
    }

    suspend fun getCachedOrientationScreen(): String? {
        orientationScreenLock.withLock {
            // Declared nullable, but a null result becomes an empty string, so this never returns
            // null.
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
}
