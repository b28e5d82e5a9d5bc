package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AutoDataRepositoryCacheImpl(
    private val autoDataRepository: DeviceInfoSource,
    private val connectivityRepository: StateSource,
    private val appInfoProvider: AppInfoProvider,
    private val deviceInfoSource: DeviceInfoSource2,
    private val signatureBuilder: SignatureBuilder,
    private val timeProvider: TimeProvider,
    private val configStore: ConfigStore,
    private val context: Context,
    private val internalLogger: LoggerType?,
    private val appInfo: AppInfo?,
    private val appStartDataSource: DataSource<ShortInfoEntity>,
    private val thermalStateMutex: Mutex,
    private val cacheMutex: Mutex,
    private val batteryLevelMutex: Mutex
): SettingsStore {


    private val TAG = "AutoDataRepositoryImpl"


    private var isForeground = false
    private lateinit var cachedDeviceType: AutoDataCache<Int>
    private lateinit var cachedOrientationScreen: AutoDataCache<Int>
    private lateinit var cachedAdvertisingId: AutoDataCache<String>
    private lateinit var cachedIsCharging: AutoDataCache<Boolean>
    private lateinit var cachedBatteryPowerSaveMode: AutoDataCache<Boolean>
    private lateinit var cachedRamFree: AutoDataCache<Long>
    private lateinit var cachedEmulatorMode: AutoDataCache<Boolean>
    private lateinit var cachedNetwork: AutoDataCache<NetworkData>
    private lateinit var cachedSdkVersion: AutoDataCache<String>
    private lateinit var batteryLevel: AutoDataCache<Float>
    private lateinit var cachedAppId: AutoDataCache<String>
    private lateinit var cachedFreeDiskStorage: AutoDataCache<Float>
    private lateinit var cachedDeviceName: AutoDataCache<String>
    private lateinit var cachedDeviceInfo: AutoDataCache<NetworkData>
    private val signaturePair: AutoDataCache<Pair<String, Long>>?=null
    private lateinit var cachedCurrentProcessorsFrequencies: AutoDataCache<Double>

    private lateinit var cachedProguardUUID: AutoDataCache<String>
    private lateinit var appSetIdSource: ManagedDataSource<String>
    private lateinit var appSetIdCache: AutoDataCache<String>

    private lateinit var appInstallationIdSource: ManagedDataSource<String>
    private lateinit var batteryLevelFlow: AutoDataCache<Int>
    private lateinit var cachedDeviceId: AutoDataCache<String>


    /**
     * The mutex keeps concurrent callers from running the thermal-state refresh at the same time.
     * A null result becomes an empty string, so the key is never null.
     */
    suspend fun getCachedThermalState(): String = thermalStateMutex.withLock {
        getCache(cachedDeviceName, { updateThermalState() }, null) ?: ""
    }
    /**
     * This has its own mutex, separate from the thermal-state one, so a slow battery refresh does
     * not hold up thermal-state readers. The result stays null when no level is available.
     */
    suspend fun getCachedBatteryLevel(): Int? = batteryLevelMutex.withLock {
        getCache(batteryLevelFlow, { updateBatteryLevel() }, null)
    }

    /**
     * Neither flag set yields environment params and device type without "ma_mfid". isLimited
     * yields only "ma_mfid", even when isFull is also true.
     */
    override suspend fun getEventParams(isLimited: Boolean, isFull: Boolean):HashMap<String, *> {
        val map = HashMap<String, Any>()

        if (isFull || isLimited) {
            map["ma_mfid"] = getCachedProguardUUID()
        }

        // In limited mode only the identifier is reported
        if (isLimited) return map

        // Values may be null, for example the battery level, so this map allows null entries while
        // the outer map does not.
        val environmentParams = HashMap<String, Any?>().apply {

            put("orientation", getCachedOrientationScreen())
            put("simulator", getCachedEmulatorMode())
            put("vpn", getCachedNetwork().isVpnEnabled)
            put("rooted", getCachedDeviceRooted())
            put("ram_free", getCachedRamFree())
            put("disk_free", getCachedDiskFree())
            // This entry may be null, unlike most of the others.
            put("battery_level",getCachedBatteryLevel())
            put("is_charging", getCachedIsCharging())


            put("low_power_mode", getCachedBatteryPowerSaveMode())
            put("thermal_state", getCachedThermalState())
            put("cpu_usage",  getCachedCurrentProcessorsFrequencies())
            put("execution", if (isForeground) "foreground" else "background")
        }
        map["environment_params"] = environmentParams
        map["ma_device_type"] = getCachedDeviceType()
        return map
    }

}
