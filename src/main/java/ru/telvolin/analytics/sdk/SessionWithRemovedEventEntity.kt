package ru.telvolin.analytics.sdk

/**
 * Unset fields give an empty session id and zero counts.
 */
data class SessionWithRemovedEventEntity(
    // identifier
    @JvmField val sessionId: String = "",

    @JvmField val sessionIndex: Int = 0,

    // total count of events removed with this sessionId
    @JvmField val countRemoved: Int = 0, // total count of rows (events) removed
)
