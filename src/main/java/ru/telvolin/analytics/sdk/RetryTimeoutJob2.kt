/*
 * Polls the controller's clock once per second until it reads at least delayMs, then logs the
 * measured wait in seconds. After that it sets the controller's emitter state back to
 * SendRetryState.Idle.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal class RetryTimeoutJob2(private val delayMs: Long, private val controller: EcommerceEmitterImpl) {
    suspend fun run() {
        Logger.d("MTSA_EMITTER", "E-comm retry timeout delay started")
        val duration = Coroutines.delayWithIntervalMillis(delayMs, controller.getTimeSource())
        Logger.d("MTSA_EMITTER", "E-comm retry timeout delay:${duration.toDouble(DurationUnit.SECONDS)} seconds finished")
        controller.emitEmitterState(SendRetryState.Idle.instance)
    }
}
