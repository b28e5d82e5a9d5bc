package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Cached device values, each read under its own mutex and refreshed through getCache.
internal class AutoDataRepositoryCacheImpl(
    val context: Context,
    val timeProvider: TimeProvider,
    val configStore: AutoDataLogger,
    val deviceInfoSource: DispatcherProvider,
    val appInfoProvider: LocationSource,
    val deviceInfoProvider: DeviceInfoProvider,
    val appInfo: EnabledSource,
    val appStartDataSource: StateHolder
) : SettingsStore {

    private var cachedCpuInfo: AutoDataCache<String?> = AutoDataCache.Empty
    private var cachedDeviceId: AutoDataCache<String?> = AutoDataCache.Empty
    private var cachedAppId: AutoDataCache<String?> = AutoDataCache.Empty
    private var appInstallationId: AutoDataCache<String?> = AutoDataCache.Empty
    private var appInstallationIdSource: AutoDataCache<String?> = AutoDataCache.Empty
    private var appSetIdCache: AutoDataCache<String?> = AutoDataCache.Empty
    private var appVersion: AutoDataCache<String?> = AutoDataCache.Empty
    private var cachedCarrierName: AutoDataCache<String?> = AutoDataCache.Empty
    private var deviceType: AutoDataCache<String?> = AutoDataCache.Empty
    private var batteryLevel: AutoDataCache<Float?> = AutoDataCache.Empty
    private var emulatorMode: AutoDataCache<Boolean?> = AutoDataCache.Empty

    /**
     * Internal so other code in the module can lock it too. Here it guards only the disk-free
     * read. A kotlinx Mutex is not reentrant, so locking it again from inside the update would
     * suspend forever.
     */
    internal val cacheMutex = Mutex()
    private val ipV4Dispatcher = Mutex()
    private val gaidDispatcher = Mutex()
    private val fingerprintDispatcher = Mutex()
    private val emulatorDispatcher = Mutex()
    private val deviceTypeDispatcher = Mutex()
    private val batteryPowerSaveDispatcher = Mutex()

    override suspend fun getCachedIpV4(): String? {
        // The lock is held across getCache, so concurrent callers never read and update this value
        // at the same time.
        ipV4Dispatcher.withLock {
            return getCache(
                cache = cachedCpuInfo,
                update = ::updateIpV4,
                null
            )
        }
    }

    /**
     * A null cached value becomes an empty string, so callers never get null.
     */
    suspend fun getCachedDeviceType(): String {
        deviceTypeDispatcher.withLock {
            return getCache(
                cache = deviceType,
                update = ::updateDeviceType,
                null
            ) ?: ""
        }
    }

    /**
     * A null cached value becomes 0f.
     */
    override suspend fun getCachedDiskFree(): Float {
        cacheMutex.withLock {
            return getCache(
                cache = batteryLevel,
                update = ::updateDiskFree,
                null
            ) ?: 0f
        }
    }

    /**
     * Stays nullable so callers can tell an unknown result from false.
     */
    suspend fun getCachedEmulatorMode(): Boolean? {
        emulatorDispatcher.withLock {
            return getCache(
                cache = emulatorMode,
                update = ::updateEmulatorMode,
                null
            )
        }
    }

    // Reads the emulator flag and stores it in the cache with the current time.
    private fun updateEmulatorMode(): Boolean? {
        val emulator = deviceInfoProvider.isRooted()

        // Through getCachedEmulatorMode this runs with emulatorDispatcher held, so the write is
        // serialized with other reads of emulatorMode.
        emulatorMode = AutoDataCache(
            value = emulator,
            updatedAt = timeProvider.now(),
            statusCode = -1
        )

        return emulator
    }

    override suspend fun getCachedFingerprint(): String? {
        fingerprintDispatcher.withLock {
            return getCache(
                cache = cachedDeviceId,
                update = ::updateFingerprint,
                null
            )
        }
    }

    override suspend fun getCachedGaid(): String? {
        gaidDispatcher.withLock {
            return getCache(
                cache = appInstallationIdSource,
                update = ::updateGaid,
                null
            )
        }
    }

}
