/*
 * Holds the SDK settings built through a nested Builder: the caller creates a Builder with the
 * required flowId, adjusts fields through chained setters or the public vars, then calls build.
 * The constructor is private, so build is the only way to get an instance, and each property is
 * read from the builder once, at that moment. Compared with the deprecated config, it adds
 * collectAppStartMetricsEnabled and uses LogLevel2.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import ru.telvolin.analytics.sdk.shortId

class MtsAnalyticsConfig2 private constructor(builder: Builder) {
    /**
     * Values are copied at construction, so later changes to the builder do not reach a config
     * that is already built.
     */
    val flowId = builder.flowId
    val logLevel = builder.logLevel
    val loggerDelegate = builder.loggerDelegate
    val networkTrafficEnabled = builder.networkTrafficEnabled
    val crashReportingEnabled = builder.crashReportingEnabled
    val collectAppStartMetricsEnabled = builder.collectAppStartMetricsEnabled
    val activeTimeout = builder.activeTimeout
    val backgroundTimeout = builder.backgroundTimeout
    val eventStorageLimit = builder.eventStorageLimit

    /**
     * Shows flowId only through shortId; the other fields use their own string forms.
     */
    override fun toString(): String = buildString {
        append("MtsAnalyticsConfig(")
        append("flowId='${flowId.shortId()}'")
        append(", logLevel=$logLevel")
        append(", loggerDelegate=$loggerDelegate")
        append(", networkTrafficEnabled=$networkTrafficEnabled")
        append(", crashReportingEnabled=$crashReportingEnabled")
        append(", collectAppStartMetricsEnabled=$collectAppStartMetricsEnabled")
        append(", activeTimeout=$activeTimeout")
        append(", backgroundTimeout=$backgroundTimeout")
        append(", eventStorageLimit=$eventStorageLimit")
        append(")")
    }

    class Builder(val flowId: String) {
        var logLevel: LogLevel2 = LogLevel2.OFF
        var loggerDelegate: LoggerDelegate? = null
        var networkTrafficEnabled: Boolean = true
        var crashReportingEnabled: Boolean = false
        var collectAppStartMetricsEnabled: Boolean = false
        var activeTimeout: Int = 1800
        var backgroundTimeout: Int = 1800
        var eventStorageLimit: Int = 6000

        /**
         * Each setter returns the same Builder via apply, which allows chains such as
         * Builder(id).setActiveTimeout(600).build().
         */
        fun setLogLevel(logLevel: LogLevel2) = apply { this.logLevel = logLevel }
        fun setLoggerDelegate(loggerDelegate: LoggerDelegate?) = apply { this.loggerDelegate = loggerDelegate }
        fun setCrashReportingEnabled(crashReportingEnabled: Boolean) = apply { this.crashReportingEnabled = crashReportingEnabled }
        fun setNetworkTrafficEnabled(networkTrafficEnabled: Boolean) = apply { this.networkTrafficEnabled = networkTrafficEnabled }
        fun setCollectAppStartMetricsEnabled(collectAppStartMetricsEnabled: Boolean) = apply { this.collectAppStartMetricsEnabled = collectAppStartMetricsEnabled }
        fun setActiveTimeout(activeTimeout: Int) = apply { this.activeTimeout = activeTimeout }
        fun setBackgroundTimeout(backgroundTimeout: Int) = apply { this.backgroundTimeout = backgroundTimeout }
        fun setEventStorageLimit(eventStorageLimit: Int) = apply { this.eventStorageLimit = eventStorageLimit }

        /**
         * Can be called repeatedly; each call makes a new snapshot of the current builder values,
         * with no range checks.
         */
        fun build(): MtsAnalyticsConfig2 = MtsAnalyticsConfig2(this)
    }
}
