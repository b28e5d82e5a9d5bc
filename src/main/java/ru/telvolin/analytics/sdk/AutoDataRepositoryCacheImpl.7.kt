package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AutoDataRepositoryCacheImpl(
    private val deviceInfoSource: DeviceInfoProvider,
    private val appStartDataSource: AppStartMetricProvider,
    private val appInfo: AppInfoProvider,
    private val configStore: ConfigProvider,
    private val timeProvider: TimeProvider,
) : AutoDataRepository {
    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var autoDataRepository: AutoDataRepositoryImpl
    private lateinit var appInfoProvider: LocationProvider

    private lateinit var cachedOperatorData: AutoDataCache<OperatorData?>
    private lateinit var cachedDeviceId: AutoDataCache<String>
    private lateinit var appInstallationIdSource: AutoDataCache<String>
    private lateinit var cachedAppVersionName: AutoDataCache<String>
    private lateinit var cachedAppStartMetric: AutoDataCache<HashMap<String, Any>?>
    private lateinit var cachedAppId: AutoDataCache<String>
    private lateinit var cachedAdvertisingId: AutoDataCache<String?>
    private lateinit var cachedDeviceInfo: AutoDataCache<NetworkData>
    private lateinit var batteryLevel: AutoDataCache<Float>
    private lateinit var cachedCpuInfo: AutoDataCache<String?>
    private lateinit var cachedScreenDensity: AutoDataCache<Float>

    /**
     * Each value has its own lock, so refreshing one value never waits on another.
     */
    private val appSetIdMutex = Mutex()
    private val userAgentMutex = Mutex()
    private val ramFreeMutex = Mutex()
    private val processorFrequenciesMutex = Mutex()
    private val deviceRootedMutex = Mutex()
    private val operatorDataMutex = Mutex()
    private val appStartMetricMutex = Mutex()

    fun initMonitoringLifecycleData() {
        // Each call creates a new scope and starts another collector. SupervisorJob keeps one
        // failed child from cancelling the scope.
        CoroutineScope(SupervisorJob() + deviceInfoSource.provideDispatcher()).launch {
            appInfo.getConfig().collect(FlagCollector(this@AutoDataRepositoryCacheImpl))
        }
    }

    private suspend fun getCachedOperatorData() = operatorDataMutex.withLock {
        getCache(
            cachedOperatorData,
            ::updateOperatorData
        )
    }

    suspend fun getCachedRamFree() = ramFreeMutex.withLock {
        // A null cached value is reported as 0.0f.
        getCache(cachedScreenDensity, ::updateRamFree) ?: 0.0f
    }

    suspend fun getCachedCurrentProcessorsFrequencies() =
        processorFrequenciesMutex.withLock {
            // A null cached value is reported as an empty string.
            getCache(cachedAdvertisingId, ::updateAllCurrentProcessorFrequencies) ?: ""
        }


    override suspend fun getUserAgent() = userAgentMutex.withLock {
        getCache(
            cachedAppVersionName,
            ::updateUserAgent
        )
    }

    /**
     * When disabled, this returns null without taking the lock or touching the cache.
     */
    override suspend fun getAppStartMetric(isEnabled: Boolean): HashMap<String, Any>? {
        return if (isEnabled) appStartMetricMutex.withLock {
            val value = getCache(
                cachedAppStartMetric,
                update = {
                    val appStartMetric = appStartDataSource.getState()?.let { appStartMetrics ->
                        val metrics = HashMap<String, String>()
                        // Only non-null fields are added, each as a string. For example,
                        // startUptimeMs 1200 becomes "1200".
                        appStartMetrics.startUptimeMs?.apply { metrics["ma_app_start_uptime_ms"] = this.toString() }
                        appStartMetrics.cpStartUptimeMs?.apply { metrics["ma_period_to_provider_start_ms"] = this.toString() }
                        appStartMetrics.sdkStartUptimeMs?.apply { metrics["ma_period_to_sdk_start_ms"] = this.toString() }
                        appStartMetrics.firstFrameUptimeMs?.apply { metrics["ma_period_to_first_frame_start_ms"] = this.toString() }
                        appStartMetrics.firstDrawStartUptimeMs?.apply { metrics["ma_period_to_first_draw_start_ms"] = this.toString() }
                        appStartMetrics.firstDrawEndUptimeMs?.apply { metrics["ma_period_to_first_draw_end_ms"] = this.toString() }
                        appStartMetrics.isFallbackStartTimeUsed?.apply { metrics["ma_is_fallback_start_uptime_used"] = this.toString() }
                        // appStartType is stored as is, because the inner map holds strings.
                        appStartMetrics.appStartType?.apply { metrics["ma_app_start_type"] = this }
                        // An empty map becomes null, so no empty "app_start_metrics" entry is
                        // reported. Otherwise the result is {"app_start_metrics": {...}}.
                        if (metrics.isNotEmpty()) hashMapOf<String, Any>("app_start_metrics" to metrics)
                        else null
                    }
                    cachedAppStartMetric = AutoDataCache(appStartMetric, timeProvider.now(), -1)
                    appStartMetric
                },
                clear = {
                    appStartDataSource.reset()
                    cachedAppStartMetric = AutoDataCache(null, timeProvider.now(), -1)
                }
            )
            value
        } else null
    }
}
