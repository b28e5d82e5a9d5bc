/*
 * Satisfies EventStorage with a saveEvent that only writes a verbose log line with the event's
 * name and keeps nothing.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * The emitter controller of processes other than the main one: the SDK tracks and sends from the
 * main process only, so an event handed here is dropped.
 */
internal class AppendEmitter : EventStorage {
    override suspend fun saveEvent(eventPayload: InternalEvent) {
        Logger.v("MTSA_EMITTER", "Event dropped outside the main process:${eventPayload.mmEvent.event}")
    }
}
