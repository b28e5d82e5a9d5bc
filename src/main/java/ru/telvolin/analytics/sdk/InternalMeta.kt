package ru.telvolin.analytics.sdk

/**
 * Every field has a default, so an instance builds with no arguments.
 */
internal data class InternalMeta(
    val clientId: String = "",
    val r: Long = 0L,
    val sr: String = "",
    val language: String = "",
    val session: InternalMetaSession = InternalMetaSession(),
    val appMeta: InternalAppMeta = InternalAppMeta(),
    val appStatic: InternalAppStatic = InternalAppStatic(),
)
