/*
 * Converts a session's removed-event record between entity and domain forms, copying the same
 * three fields in each direction.
 */
package ru.telvolin.analytics.sdk

internal fun SessionRemovedEcommerceEntity.toDomain(): SessionWithRemovedEvent {
    return SessionWithRemovedEvent(sessionId, sessionIndex, countRemoved)
}

internal fun SessionWithRemovedEvent.toEntity(): SessionRemovedEcommerceEntity {
    return SessionRemovedEcommerceEntity(sessionId, sessionIndex, countRemoved)
}
