/*
 * Keeps one analytics instance per config flow id for the life of the process and hands out that
 * instance's release API. Each instance builds its AnalyticsModule while it is constructed. The
 * module gets the context, the config, a launch id shared by every instance, and whether this is
 * the main process. Legacy MtsAnalyticsConfig objects are converted to MtsAnalyticsConfig2 first,
 * so both entry points share one instance map.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.analytics.sdk.AnalyticsModule
import ru.telvolin.analytics.sdk.getProcessName
import ru.telvolin.analytics.sdk.isMainProcess
import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

class MTSAnalytics private constructor(
  context: Context,
  config: MtsAnalyticsConfig2,
  launchId: String
) {
  /**
   * Built eagerly during construction, so creating an instance logs and sets up the module at
   * once. The $this in the log refers to the object that is still being constructed.
   */
  internal val di: AnalyticsModule = run {
    val process = context.getProcessName()
    val packageName = context.packageName
    val isMain = context.isMainProcess()
    Log.d("MTS_ANALYTICS", "Init instance:$this, process:$process, package:$packageName, isMain:$isMain")
    Log.d("MTS_ANALYTICS", "Init launchId:$launchId, config:$config")
    AnalyticsModule(context, config, launchId, context.isMainProcess())
  }

  @Deprecated("Use MtsAnalyticsConfig2")
  private constructor(
    context: Context,
    config: MtsAnalyticsConfig,
    launchId: String
  ) : this(context, toV2(config), launchId)

  internal fun api(): MtsAnalyticsApi {
    return di.releaseApi
  }

  companion object {
    private val instances = ConcurrentHashMap<String, MTSAnalytics>()
    /**
     * Picked once when the companion is initialized, so every instance in the process reports the
     * same value. It is a random Long from 10^18 up to Long.MAX_VALUE, so it always has 19 digits.
     */
    private val launchId = 1000000000000000000L.rangeTo(Long.MAX_VALUE).random().toString()

    @JvmStatic
    fun getInstance(context: Context, config: MtsAnalyticsConfig2): MtsAnalyticsApi {
      // The first config seen for a flow id wins. Later calls with the same flow id but different
      // settings or a different context get the existing instance.
      return instances.getOrPut(config.flowId) { MTSAnalytics(context, config, launchId) }.api()
    }

    @JvmStatic
    internal fun getInstanceWithoutApi(context: Context, config: MtsAnalyticsConfig2): MTSAnalytics {
      return instances.getOrPut(config.flowId) { MTSAnalytics(context, config, launchId) }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun toV2(config: MtsAnalyticsConfig): MtsAnalyticsConfig2 {
      return MtsAnalyticsConfig2.Builder(config.flowId)
        .setLogLevel(toV2(config.logLevel))
        .setLoggerDelegate(config.loggerDelegate)
        .setNetworkTrafficEnabled(config.networkTrafficEnabled)
        .setCrashReportingEnabled(config.crashReportingEnabled)
        .setCollectAppStartMetricsEnabled(false)
        .setActiveTimeout(config.activeTimeout)
        .setBackgroundTimeout(config.backgroundTimeout)
        .setEventStorageLimit(config.eventStorageLimit)
        .build()
    }

    @Deprecated("Use MtsAnalyticsConfig2")
    @JvmStatic
    fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsApi {
      return getInstance(context, toV2(config))
    }

    @JvmStatic
    private fun toV2(logLevel: LogLevel): LogLevel2 {
      // The when is exhaustive over LogLevel with no else branch, so adding a LogLevel constant
      // stops compilation until it is mapped here.
      return when (logLevel) {
        LogLevel.OFF -> LogLevel2.OFF
        LogLevel.ERROR -> LogLevel2.ERROR
        LogLevel.WARNING -> LogLevel2.WARNING
        LogLevel.DEBUG -> LogLevel2.DEBUG
        LogLevel.VERBOSE -> LogLevel2.VERBOSE
      }
    }
  }
}
