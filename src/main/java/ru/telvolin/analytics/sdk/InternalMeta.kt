/*
 * Immutable metadata record holding client, timestamp, screen and language values plus nested
 * session and app records, each defaulting to empty or zero.
 */
package ru.telvolin.analytics.sdk

data class InternalMeta(
    val clientId: String = "",
    val timestamp: Long = 0L,
    val screenResolution: String = "",
    val language: String = "",
    val session: InternalMetaSession = InternalMetaSession(),
    val appMeta: InternalAppMeta = InternalAppMeta(),
    val appStatic: InternalAppStatic = InternalAppStatic(),
)
