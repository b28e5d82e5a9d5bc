/*
 * Holds the deprecated SDK settings as a data class whose toString, hashCode and equals are
 * written out by hand and so replace the generated ones. hashCode and equals cover the same eight
 * properties, so configs that are equal also hash equal. toString prints flowId only through
 * shortId.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import ru.telvolin.analytics.sdk.shortId

/**
 * Классическая конфигурация SDK.
 */
@Deprecated("Use MtsAnalyticsConfig2")
data class MtsAnalyticsConfig(
    val flowId: String,

    val logLevel: LogLevel = LogLevel.OFF,

    /**
     * Делегат для логирования.
     */
    val loggerDelegate: LoggerDelegate? = null,

    /**
     * Crash handler логи.
     */
    val crashReportingEnabled: Boolean = false,

    /**
     * Enable or disable tracking events with http/https traffic
     */
    val networkTrafficEnabled: Boolean = true,

    /**
     * Active timeout for session in a foreground mode.
     */
    var activeTimeout: Int = 1800,

    /**
     * Background timeout for session in a background mode.
     */
    var backgroundTimeout: Int = 1800,

    /**
     * The upper limit of the number of internal events that can be stored for delivery to the server.
     */
    val eventStorageLimit: Int = 6000
) {

    /**
     * Prints flowId through shortId, and logLevel as its class simple name rather than as the
     * value itself.
     */
    override fun toString(): String {
        return "MtsAnalyticsConfig(" +
                "flowId='${flowId.shortId()}', " +
                "logLevel=${logLevel.javaClass.simpleName}, " +
                "loggerDelegate=${loggerDelegate}, " +
                "crashReportingEnabled=${crashReportingEnabled}, " +
                "networkTrafficEnabled=${networkTrafficEnabled}, " +
                "activeTimeout=${activeTimeout}, " +
                "backgroundTimeout=${backgroundTimeout}, " +
                "eventStorageLimit=${eventStorageLimit}" +
                ")"
    }

    /**
     * Uses the usual fold with a multiplier of 31, starting at zero. Because activeTimeout and
     * backgroundTimeout are var, setting them changes the hash of an existing instance.
     */
    override fun hashCode(): Int {
        var result: Int = 0
        result = 31 * result + flowId.hashCode()
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + (loggerDelegate?.hashCode() ?: 0)
        // Booleans fold in as 1 or 0, so a true flag adds 1 before the next multiplication and a
        // false flag adds 0.
        result = 31 * result + (if(crashReportingEnabled) 1 else 0)
        result = 31 * result + (if(networkTrafficEnabled) 1 else 0)
        result = 31 * result + activeTimeout.hashCode()
        result = 31 * result + backgroundTimeout.hashCode()
        result = 31 * result + eventStorageLimit.hashCode()
        return result
    }

    /**
     * Checks the same fields as hashCode, in the same order. A null loggerDelegate equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MtsAnalyticsConfig) return false
        if (flowId != other.flowId) return false
        if (logLevel != other.logLevel) return false
        if (loggerDelegate != other.loggerDelegate) return false
        if (crashReportingEnabled != other.crashReportingEnabled) return false
        if (networkTrafficEnabled != other.networkTrafficEnabled) return false

        if (activeTimeout != other.activeTimeout) return false
        if (backgroundTimeout != other.backgroundTimeout) return false
        if (eventStorageLimit != other.eventStorageLimit) return false

        return true
    }
}
