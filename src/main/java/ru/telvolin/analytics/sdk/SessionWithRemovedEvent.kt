/*
 * Holds a session's id, index and a count of removed events, all defaulting to empty or zero.
 */
package ru.telvolin.analytics.sdk

data class SessionWithRemovedEvent(
    val sessionId: String = "",
    val sessionIndex: Int = 0,
    val countRemoved: Int = 0
)
