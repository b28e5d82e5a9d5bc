package ru.telvolin.analytics.sdk

/**
 * Holds an event with its stored id, attempt count and sending flag.
 */
internal data class ErrorEventEntity(
    val event: InternalEvent,
    val eventId: Long,
    val attemptNumber: Long,
    val isSending: Boolean
)
