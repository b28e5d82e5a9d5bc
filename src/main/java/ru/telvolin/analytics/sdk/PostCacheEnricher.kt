package ru.telvolin.analytics.sdk

/**
 * Completes a stored event right before it is sent: its attempt number and the counts of the
 * batch it goes out with. The first event of a batch also carries the sessions whose events were
 * dropped for the storage limit, so those counts are cleared once it is delivered.
 */
internal class PostCacheEnricher {
    fun enrich(
        event: EmitterEvent,
        leftCount: Int,
        cacheLimit: Int,
        isFirst: Boolean,
        removed: List<SessionWithRemovedEvent>,
    ): RichEmitterEvent {
        val appMeta = event.event.meta.appMeta.copy(
            attempt = event.attemptNumber.toInt(),
            mcCacheLimit = cacheLimit,
            maxMc = leftCount,
        )
        val withRemoved = isFirst && removed.isNotEmpty()
        val mmEvent = if (withRemoved) event.event.mmEvent.copy(
            contentObject = HashMap(event.event.mmEvent.contentObject).apply {
                put("ma_removed_events", removed.associate { it.sessionId to it.countRemoved })
            }
        ) else event.event.mmEvent
        return RichEmitterEvent(
            event.copy(event = event.event.copy(mmEvent = mmEvent, meta = event.event.meta.copy(appMeta = appMeta))),
            if (withRemoved) event.eventId else null,
        )
    }
}
