package ru.telvolin.analytics.sdk

/**
 * Both parts have defaults, so InternalEvent() needs no arguments.
 */
data class InternalEvent(
    val mmEvent: InternalMMEvent = InternalMMEvent(),
    val meta: InternalMeta = InternalMeta(),
)

/** The event as the tracker, the emitters and the database hand it on. */
typealias EventPayload = InternalEvent
