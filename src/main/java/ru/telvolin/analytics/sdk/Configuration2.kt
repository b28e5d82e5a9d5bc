/*
 * Holds the SDK's settings as an immutable data class whose constructor defaults give a working
 * setup. The endpoint defaults are read from ConfigDefaults when each instance is built, so later
 * changes there reach only configurations created afterwards. Copies with changed fields come from
 * the generated copy method, and the derived keepFilesPeriod and toString read the stored values
 * without changing them.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import kotlin.time.Duration.Companion.days

/**
 * activeTimeout and backgroundTimeout default to 30 * 60 = 1800, and lifetime defaults to 24 * 60
 * * 60 = 86400.
 */
data class Configuration2(
    val configId: Long = 0L,
    val flowId: String = "",
    val activeTimeout: Int = 30 * 60,
    val backgroundTimeout: Int = 30 * 60,
    val batchSize: BatchSize = BatchSize.BASIC,
    val cookieMatchingEndPoint: String = ConfigDefaults.cookieMatchingEndPoint,
    val countRequest: Int = 10,
    val endPoint: String? = ConfigDefaults.endPoint,
    val errorBatchSize: BatchSize = BatchSize.SINGLE,
    val forcedBatchSize: BatchSize = BatchSize.LARGE,
    val forceBatchSizeEventsLimit: Int = 500,
    val minErrorsInCache: Int = 1,
    val errorsStorageLimit: Int = 500,
    val eventStorageLimit: Int = 6000,
    val ecommerceLengthLimit: Int = 100,
    val cacheLimit: Int = 1000,
    val lifetime: Int = 24 * 60 * 60,
    val idleTimeout: DelayLevel = DelayLevel.HIGH,
    val sendRetryTimeout: Long = 30L,
    val sendRetryTimeoutMax: Long = 7200L,
    val logLevel: LogLevel2 = LogLevel2.OFF,
    val loggerDelegate: LoggerDelegate? = null,
    val networkTrafficEnabled: Boolean = true,
    val crashReportingEnabled: Boolean = false,
    val appStartMetricEnabled: Boolean = true,
    val amountOfFiles: Int = 100,
    val nonRemovableExpiredFiles: Int = 10,
    val keepFilesPeriodDays: Int = 30,
    val shrinkerCfg: ShrinkerConfig = ShrinkerConfig()
) {
    /**
     * This is recomputed on every read from keepFilesPeriodDays, so it follows the value in each
     * copy. For example, the default 30 days gives 30 × 86,400,000 = 2,592,000,000 ms.
     */
    val keepFilesPeriod: Long
        get() = keepFilesPeriodDays.days.inWholeMilliseconds

    /**
     * The output carries the label "Configuration", the alias's name, rather than the class name.
     * Both endpoints pass through formatForLog(20, 1000) and flowId through formatIdForLog,
     * instead of being printed directly.
     */
    override fun toString(): String {
        return "Configuration(id=$configId, activeTimeout=$activeTimeout, " +
            "backgroundTimeout=$backgroundTimeout, batchSize=$batchSize, " +
            "cookieMatchingEndPoint='${cookieMatchingEndPoint.formatForLog(20, 1000)}'," +
            "countRequest=$countRequest,endPoint=${endPoint?.formatForLog(20, 1000)}, " +
            "errorBatchSize=$errorBatchSize, errorsStorageLimit=$errorsStorageLimit, " +
            "eventStorageLimit=$eventStorageLimit, flowId='${flowId.formatIdForLog()}', " +
            "forcedBatchSize=$forcedBatchSize, forceBatchSizeEventsLimit=$forceBatchSizeEventsLimit, " +
            "idleTimeout=$idleTimeout, lifetime=$lifetime, logLevel=$logLevel, " +
            "loggerDelegate=$loggerDelegate,minErrorsInCache=$minErrorsInCache, " +
            "networkTrafficEnabled=$networkTrafficEnabled, crashReportingEnabled=$crashReportingEnabled, " +
            "appStartMetricEnabled=$appStartMetricEnabled, sendRetryTimeout=$sendRetryTimeout, " +
            "sendRetryTimeoutMax=$sendRetryTimeoutMax, amountOfFiles=$amountOfFiles, " +
            "nonRemovableExpiredFiles=$nonRemovableExpiredFiles, keepFilesPeriodDays=$keepFilesPeriodDays, " +
            "ecommerceLengthLimit=$ecommerceLengthLimit, shrinkerCfg=$shrinkerCfg)"
    }
}
/**
 * Both names refer to one type, so code written against either name accepts the same instances.
 */
typealias Configuration = Configuration2

/** The collector's addresses a new configuration starts from; the SDK sets them from the app's settings. */
internal object ConfigDefaults {
    @Volatile var cookieMatchingEndPoint: String = "https://cm.analytics.example/cm/tech"
    @Volatile var endPoint: String? = "https://api.analytics.example/metric-api/api/message/protobuf/mobile/v1"
}

/** The current configuration, as the lifecycle tracker reads it. */
internal fun SessionSource.config(): Configuration2 = session

/** Whether app-start (performance) metrics are collected: the configuration's appStartMetricEnabled. */
internal val Configuration2.performanceMetricsEnabled: Boolean get() = appStartMetricEnabled
