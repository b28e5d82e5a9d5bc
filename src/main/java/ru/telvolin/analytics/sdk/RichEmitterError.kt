/*
 * Wraps the EcommerceEvent that an emitter error refers to.
 */
package ru.telvolin.analytics.sdk

internal data class RichEmitterError(
    val event: EcommerceEvent,
)
