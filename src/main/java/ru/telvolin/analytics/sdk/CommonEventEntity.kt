package ru.telvolin.analytics.sdk

/**
 * Pairs an event payload with its send state: id, attempts, in-flight flag.
 */
data class CommonEventEntity(
    // payload
    val event: EventPayload,
    //sending state
    val eventId: Long,
    val attemptNumber: Long,
    val isSending: Boolean
)
