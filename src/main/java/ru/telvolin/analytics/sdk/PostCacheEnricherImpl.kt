/*
 * Copies a stored event with its send-time fields filled in, and returns it together with the id
 * the emitter needs to clear removed-session counts. The five-argument enrich builds the copy, and
 * the two-argument one wraps that result for error events. Only the first event of a batch gets
 * its content object rewritten. Reading SessionSource's extras also resets them there, so a set of
 * configuration parameters is not attached again to later first events.
 */
package ru.telvolin.analytics.sdk

/**
 * Completes a stored event right before it is sent (EnrichEventContinuation, left out of the
 * build, is the decompiled frame of the five-argument enrich, named enrichEvent there). Its app
 * meta gets what only the send knows: the attempt number and the counts of the batch it goes out
 * with. The first event of a batch also carries the sessions whose events the storage limit
 * removed, and the emitter clears them once that event, whose id comes back here, is delivered;
 * and it carries the public configuration parameters the last update set (SessionSource's
 * extras), once: they are reset as they are taken.
 */
internal class PostCacheEnricherImpl(
    private val autoDataRepositoryCache: SettingsStore,
    private val settingsRepository: CacheManager,
    private val sessionSource: SessionSource,
    private val libBuildConfig: LibBuildConfig,
) {
    suspend fun enrich(
        event: EmitterEvent,
        leftCount: Int,
        cacheLimit: Int,
        isFirst: Boolean,
        removed: List<SessionWithRemovedEvent>,
    ): RichEmitterEvent {
        val stored = event.event
        val withRemoved = isFirst && removed.isNotEmpty()
        // The content object is copied into a new HashMap before keys are added, so the stored
        // event's own map is left unchanged. Events that are not first reuse the stored mmEvent as
        // it is.
        val mmEvent = if (!isFirst) stored.mmEvent else stored.mmEvent.copy(contentObject = HashMap(stored.mmEvent.contentObject).apply {
            // The map is keyed by session id. For example, [(a,3),(b,1)] gives {a=3, b=1}. If two
            // entries share an id, associate keeps the count of the last one.
            if (withRemoved) put("removed_events", HashMap(removed.associate { it.sessionId to it.countRemoved }))
            sessionSource.extras?.let { parameters ->
                put("config_params", HashMap(parameters))
                sessionSource.resetLastPublicConfigParameters()
            }
        })
        val appMeta = stored.meta.appMeta.copy(
            attempt = IntRangeUtils.clampToRange(event.attemptNumber, 0, Int.MAX_VALUE),
            mcCacheLimit = cacheLimit,
            maxMc = leftCount,
        )
        val enriched = stored.copy(mmEvent = mmEvent, meta = stored.meta.copy(appMeta = appMeta))
        // The event id is returned only when removed counts were attached, so the emitter clears
        // those counts only after this event is delivered. In every other case it is null.
        return RichEmitterEvent(event.copy(event = enriched), if (withRemoved) event.eventId else null)
    }

    /** The same for an error event, which is sent alone and carries no removed-session counts. */
    suspend fun enrich(event: EmitterEvent, cacheLimit: Int): RichEmitterError =
        RichEmitterError(enrich(event, 0, cacheLimit, false, emptyList()).event)
}
