/*
 * Copies session id, index and removed count between SessionWithRemovedEvent and its entity form,
 * in both directions, field by field.
 */
package ru.telvolin.analytics.sdk

internal fun SessionWithRemovedEventEntity.toSessionWithRemovedEvent() = SessionWithRemovedEvent(
    sessionId = sessionId,
    sessionIndex = sessionIndex,
    countRemoved = countRemoved
)

internal fun SessionWithRemovedEvent.toSessionWithRemovedEventEntity() = SessionWithRemovedEventEntity(
    sessionId = sessionId,
    sessionIndex = sessionIndex,
    countRemoved = countRemoved
)
