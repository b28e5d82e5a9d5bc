/*
 * start is set when Stopwatch is first accessed, so logged times count from that first access.
 */
package app.metrics

import logging.AppScopes

enum class StopwatchEvent { APP_STARTED }

/** Logs how long after the SDK was loaded each tracked event came. */
object Stopwatch {
    private val start = System.currentTimeMillis()

    fun track(event: StopwatchEvent) = AppScopes.logInfo(this, "$event after ${System.currentTimeMillis() - start} ms")
}
