/*
 * Waits out a retry pause for the event emitter, then sets the emitter state back to Idle.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Runs delay on retry events.
 */
internal class EventRetryTimeoutJob(
    private val delayMs: Long,
    private val owner: EventEmitterImpl
) {

    /**
     * Runs delay action.
     */
    suspend fun run() {
        Logger.d("MTSA_EMITTER", "Events retry timeout delay seconds started")
        val timeSource = owner.getTimeSource()
        // The delay call returns the elapsed Duration, which is logged in whole seconds.
        val duration = timeSource.delayWithIntervalMillis(delayMs)
        Logger.d("MTSA_EMITTER", "Events retry timeout delay:${duration.inWholeSeconds} finished")
        owner.emitEmitterState(SendRetryState.Idle.instance)
    }

}
