package ru.telvolin.analytics.sdk

/**
 * Information about crash in cache.
 *
 * @property [timestamp] crash time.
 * @property [cachedSid] session id of crash.
 * @property [fileName] crash file.
 * @property [stackTrace] crash stack trace.
 */
internal data class CachedCrash(
    val timestamp: String?,
    val cachedSid: String?,
    val devSc: Int?,
    val fileName: String,
    val stackTrace: String
)
