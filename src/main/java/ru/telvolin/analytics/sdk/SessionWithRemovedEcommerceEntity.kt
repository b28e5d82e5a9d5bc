package ru.telvolin.analytics.sdk

/**
 * Every field has a default, so an instance can be built without arguments.
 */
internal data class SessionWithRemovedEcommerceEntity(
    val sessionId: String = "",
    val sessionIndex: Int = 0,
    val countRemoved: Int = 0
)
