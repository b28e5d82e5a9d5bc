/*
 * A process-wide logger whose level and delegate are volatile, so a change made on one thread is
 * seen by the next log call on any other thread. Each public method fixes a level and passes to
 * log, which filters the line and then routes it.
 */
package ru.telvolin.analytics.sdk.logger

import android.util.Log

/** The SDK's log: lines above the configured level are dropped; a delegate takes them instead of Logcat. */
object Logger {
    /**
     * Starts at OFF, so nothing is logged until setLogLevel is called.
     */
    @Volatile private var level = LogLevel2.OFF
    @Volatile private var delegate: LoggerDelegate? = null

    fun setLogLevel(logLevel: LogLevel2) { level = logLevel }

    fun setDelegate(loggerDelegate: LoggerDelegate?) { delegate = loggerDelegate }

    @JvmStatic @JvmOverloads
    fun v(tag: String, message: String, throwable: Throwable? = null) = log(LogLevel2.VERBOSE, tag, message, throwable)
    @JvmStatic @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) = log(LogLevel2.DEBUG, tag, message, throwable)
    @JvmStatic @JvmOverloads
    fun w(tag: String, message: String, throwable: Throwable? = null) = log(LogLevel2.WARNING, tag, message, throwable)
    @JvmStatic @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) = log(LogLevel2.ERROR, tag, message, throwable)

    private fun log(at: LogLevel2, tag: String, message: String, throwable: Throwable?) {
        // Levels compare by ordinal. With the level at DEBUG (3), VERBOSE (4) is above it and
        // dropped, while ERROR (1) passes.
        if (level == LogLevel2.OFF || at > level) return
        // When a delegate is set, Logcat gets nothing. Otherwise the level maps to a Log priority,
        // and any throwable's stack trace is appended after a newline.
        delegate?.log(at, tag, message, throwable) ?: Log.println(
            when (at) { LogLevel2.ERROR -> Log.ERROR; LogLevel2.WARNING -> Log.WARN; LogLevel2.DEBUG -> Log.DEBUG; else -> Log.VERBOSE },
            tag, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: "")
        )
    }
}
