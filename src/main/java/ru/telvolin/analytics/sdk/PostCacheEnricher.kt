package ru.telvolin.analytics.sdk

/**
 * Completes a stored event right before it is sent: its attempt number and the counts of the
 * batch it goes out with.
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
            attempt = IntRangeUtils.clampToRange(event.attemptNumber, 0, Int.MAX_VALUE),
            mcCacheLimit = cacheLimit,
            maxMc = leftCount,
        )
        return RichEmitterEvent(event.copy(event = event.event.copy(meta = event.event.meta.copy(appMeta = appMeta))), null)
    }

    /** The same for an error event, which is sent alone and carries no removed-session counts. */
    fun enrich(event: EmitterEvent, cacheLimit: Int): RichEmitterError =
        RichEmitterError(enrich(event, 0, cacheLimit, false, emptyList()).event)
}
