package ru.telvolin.analytics.sdk

/**
 * Every field has a default, so an instance can be built without arguments.
 */
data class SessionWithRemovedEcommerceEntity(
    @JvmField val sessionId: String = "",
    @JvmField val sessionIndex: Int = 0,
    @JvmField val countRemoved: Int = 0
)

/** The name ModelConverters gives the same row. */
typealias SessionRemovedEcommerceEntity = SessionWithRemovedEcommerceEntity
