/*
 * Session id and counters. Only deeplinkMessageCount is nullable, and it defaults to null.
 */
package ru.telvolin.analytics.sdk

data class InternalMetaSession(
    val sessionId: String = "",
    val messageCount: Long = 0L,
    val sessionCount: Long = 0L,
    val deviceSessionCount: Int = 0,
    val deeplinkMessageCount: Int? = null,
)
