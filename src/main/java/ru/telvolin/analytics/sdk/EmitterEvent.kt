package ru.telvolin.analytics.sdk

/**
 * Event held by an emitter together with its sending state.
 */
data class EmitterEvent(
    val event: InternalEvent,
    val eventId: Long = 0L,
    val attemptNumber: Long = 0L,
    val isSending: Boolean = false,
)

/** The name RichEmitterError gives the stored event. */
typealias EcommerceEvent = EmitterEvent
