/*
 * Runs one idle cycle for the controller's three emitters. It clears their idle flag, waits out
 * the session idle timeout on the elapsed-time source, and then sets the flag again.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal class IdleTimeoutJob(
    private val controller: EmitterControllerImpl,
) {
    /**
     * Marks all emitters as not idle, waits for the configured idle timeout and then marks them idle.
     */
    suspend fun restartIdleJob() {
        controller.eventEmitter(false)
        controller.errorEmitter(false)
        controller.ecommerceEmitter(false)
        val config = controller.configProvider.getSession()
        val idleTimeoutSeconds = config.idleTimeout.seconds
        // Seconds are converted to milliseconds, so 30 seconds gives 30000.
        val sleepInterval = idleTimeoutSeconds * 1000L
        // The delay is given an absolute deadline on the elapsed clock rather than a duration.
        val endTime = controller.elapsedTimeSource.elapsedRealtime() + sleepInterval
        Logger.v(
            "MTSA_EMITTER", "Idle timeout delay:$idleTimeoutSeconds seconds started"
        )
        Coroutines.delayWithIntervalMillis(endTime, controller.elapsedTimeSource)
        Logger.v("MTSA_EMITTER", "Idle finished")
        controller.eventEmitter(true)
        controller.errorEmitter(true)
        controller.ecommerceEmitter(true)
    }
}

