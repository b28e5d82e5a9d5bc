/*
 * Keeps the emitter in its error state for a set delay, then emits Idle so sending can resume.
 */
package ru.telvolin.analytics.sdk

import kotlin.time.DurationUnit
import ru.telvolin.analytics.sdk.logger.Logger

internal class RetryTimeoutJob(
    private val delayMillis: Long,
    private val owner: ErrorEmitterImpl
) {
    // Waits out the retry timeout, then puts the emitter back to idle
    suspend fun execute() {
        Logger.d("MTSA_EMITTER", "Errors retry timeout delay started")
        // The delay is measured with the owner's time source, and the elapsed duration it returns
        // is what gets logged.
        val duration = Coroutines.delayWithIntervalMillis(delayMillis, owner.getTimeSource())
        Logger.d("MTSA_EMITTER", "Errors retry timeout delay:${duration.toDouble(DurationUnit.SECONDS)} sec. finished")
        // CombinedFlow reports readiness only for an Idle SendRetryState.
        owner.emitState(SendRetryState.Idle.instance)
    }
}
