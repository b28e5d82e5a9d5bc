package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AutoDataRepositoryCacheImpl(
    private val context: Context,
    private val autoDataRepository: DeviceInfoProvider2,
    private val dispatcherProvider: DispatcherProvider,
    private val timeProvider: Clock,
    private val configStore: AutoDataLogger,
    private val appInfoProvider: LocationSource,
    private val appInfo: EnabledSource
) : SettingsStore {

    private var deviceRootedCache = AutoDataCache(false, 0L)

    private var cachedAppId = AutoDataCache("")

    private var appVersion = AutoDataCache("")

    private var fingerprintTestCache = AutoDataCache(Fingerprint("", ""))

    override suspend fun getFingerPrintTest(): Fingerprint {
        // The lock is held for the whole lookup and refresh, so concurrent callers of this getter
        // run one after another instead of refreshing the fingerprint in parallel.
        fingerprintTestMutex.withLock {
            // A null result becomes an empty fingerprint, so callers never receive null here.
            return getCache(fingerprintTestCache, ::updateFingerprintTest, null) ?: Fingerprint("", "")
        }
    }

    suspend fun getCachedAppInstallationId(): String? {
        appInstallationIdMutex.withLock {
            return getCache(appInstallationIdCache, ::updateAppInstallationId, null)
        }
    }

    suspend fun getCachedAppSetId(): String? {
        appSetIdMutex.withLock {
            return getCache(appSetIdCache, ::updateAppSetId, null)
        }
    }

    suspend fun getCachedBatteryPowerSaveMode(): Boolean? {
        batteryPowerSaveModeMutex.withLock {
            return getCache(batteryPowerSaveModeCache, ::updateBatteryPowerSaveMode, null)
        }
    }

    suspend fun getCachedDeviceFirmware(): String {
        deviceFirmwareMutex.withLock {
            // Reads the firmware and stores it in the cache together with the current time.
            return getCache(appVersion, {
                autoDataRepository.getDeviceModel().also {
                    // The field is replaced with a new cache object, so later calls pass that
                    // object to getCache, not the one passed in this call.
                    appVersion = AutoDataCache(it, timeProvider.now(), -1)
                }
            }, null) ?: ""
        }
    }

    suspend fun getCachedDeviceRooted(): Boolean {
        deviceRootedMutex.withLock {
            // A null result is reported as not rooted.
            return getCache(deviceRootedCache, ::updateDeviceRooted, null) ?: false
        }
    }

    var appInstallationIdCache = AutoDataCache<String?>(null)
    var appSetIdCache = AutoDataCache<String?>(null)
    var batteryPowerSaveModeCache = AutoDataCache(false)


    /**
     * Each cached value has its own lock, so refreshing one value never blocks readers of another.
     */
    private val appInstallationIdMutex = Mutex()
    private var cachedDeviceId = AutoDataCache("")

    private val appSetIdMutex = Mutex()
    private val batteryPowerSaveModeMutex = Mutex()
    private val deviceFirmwareMutex = Mutex()
    private var batteryLevel: AutoDataCache<Float?> = AutoDataCache(null)
    private val fingerprintTestMutex = Mutex()
    private val appStartCountMutex = Mutex()

    private val deviceRootedMutex = Mutex()
}
