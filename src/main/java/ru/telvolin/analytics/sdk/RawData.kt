package ru.telvolin.analytics.sdk

/**
 * Данные для отправки событий на Data-Collector.
 */
internal data class RawData(
    val event: EmitterEvent,
    val eventsCount: Int,
    val storageLimit: Int,
    val isFirstEvent: Boolean,
    val clientPackageSuffix: String,
    val cookieMatchingId: String?,
    val device: String,
    val product: String,
    val lastPublicConfig: Map<String, Any>?,
    val sessionsWithRemovedEvent: List<SessionWithRemovedEvent>,
)
