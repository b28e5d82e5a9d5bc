/*
 * Each setter is called only for a key whose value has the expected type; a wrong type is skipped
 * silently and leaves the builder's default.
 */
package app.deeplink

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/** Builds the SDK configuration from the map Dart sends; keys left out keep the builder's defaults. */
object ConfigParser {
    /**
     * A missing flowId becomes "". logLevel matches enum names ignoring case, and an unknown name
     * is ignored; numbers of any kind are cut to Int, so 1.9 becomes 1.
     */
    fun parse(parameters: Map<String, Any?>): MtsAnalyticsConfig2 =
        MtsAnalyticsConfig2.Builder(parameters["flowId"] as? String ?: "").apply {
            (parameters["logLevel"] as? String)?.let { level ->
                LogLevel2.entries.firstOrNull { it.name.equals(level, ignoreCase = true) }?.let { setLogLevel(it) }
            }
            (parameters["networkTrafficEnabled"] as? Boolean)?.let { setNetworkTrafficEnabled(it) }
            (parameters["crashReportingEnabled"] as? Boolean)?.let { setCrashReportingEnabled(it) }
            (parameters["collectAppStartMetricsEnabled"] as? Boolean)?.let { setCollectAppStartMetricsEnabled(it) }
            (parameters["activeTimeout"] as? Number)?.let { setActiveTimeout(it.toInt()) }
            (parameters["backgroundTimeout"] as? Number)?.let { setBackgroundTimeout(it.toInt()) }
            (parameters["eventStorageLimit"] as? Number)?.let { setEventStorageLimit(it.toInt()) }
        }.build()
}
