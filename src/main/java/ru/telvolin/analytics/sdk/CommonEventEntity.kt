/*
 * Holds a stored event payload together with its id, attempt count and in-flight flag.
 */
package ru.telvolin.analytics.sdk

data class CommonEventEntity(
    // payload
    @JvmField val event: InternalEvent,
    //sending state
    @JvmField val eventId: Long,
    @JvmField val attemptNumber: Long,
    @JvmField val isSending: Boolean
)
