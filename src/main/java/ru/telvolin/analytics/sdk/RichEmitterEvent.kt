/*
 * Pairs an EmitterEvent with a nullable Long id.
 */
package ru.telvolin.analytics.sdk

internal data class RichEmitterEvent(
    val event: EmitterEvent,
    val eventIdWithSessionRemovedEvent: Long?,
)
