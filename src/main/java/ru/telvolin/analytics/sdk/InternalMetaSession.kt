package ru.telvolin.analytics.sdk

/**
 * deeplinkMc is the only nullable field; the others default to empty or zero.
 */
internal data class InternalMetaSession(
    val sid: String = "",
    val mc: Long = 0L,
    val sc: Long = 0L,
    val devSc: Int = 0,
    val deeplinkMc: Int? = null,
)
