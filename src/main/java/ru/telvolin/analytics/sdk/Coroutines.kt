package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

/** A decompiled suspend lambda (a Java SuspendLambda frame) as the block type it was compiled from. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Function2<*, *, *>.asBlock() = this as suspend CoroutineScope.() -> T

/** Waits until this clock reaches [limit] (see Coroutines.delayWithIntervalMillis). */
internal suspend fun Clock.delayWithIntervalMillis(limit: Long): Duration = Coroutines.delayWithIntervalMillis(limit, this)

@OptIn(ExperimentalTime::class)
internal object Coroutines {
    fun createScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        // SupervisorJob keeps one failing child from cancelling its siblings or the scope.
        return CoroutineScope(SupervisorJob() + dispatcher)
    }

    /**
     * [limit] is an absolute time on [clock] in ms, polled once a second.
     */
    suspend fun delayWithIntervalMillis(limit: Long, clock: Clock): Duration {
        return delayWithInterval(limit, 1000L, clock)
    }

    // Polls the clock every [interval] ms until it reaches [limit]; returns the time spent waiting.
    suspend fun delayWithInterval(limit: Long, interval: Long, clock: Clock): Duration {
        // Elapsed time comes from the monotonic source, so jumps in [clock] do not distort it.
        val startMark = TimeSource.Monotonic.markNow()
        var current = clock.currentTimeMillis()
        while (current < limit) {
            delay(interval)
            current = clock.currentTimeMillis()
        }
        return startMark.elapsedNow()
    }
}
