/*
 * Log levels listed from least to most verbose. Logger compares them by this declaration order.
 */
package ru.telvolin.analytics.sdk.logger

/** How much the SDK logs, from nothing to everything. */
enum class LogLevel2 { OFF, ERROR, WARNING, DEBUG, VERBOSE }

/**
 * Has the same constants, in the same order, as LogLevel2.
 */
@Deprecated("Use LogLevel2")
enum class LogLevel { OFF, ERROR, WARNING, DEBUG, VERBOSE }

/** Receives the SDK's log lines instead of Logcat. */
fun interface LoggerDelegate {
    fun log(level: LogLevel2, tag: String, message: String, throwable: Throwable?)
}
