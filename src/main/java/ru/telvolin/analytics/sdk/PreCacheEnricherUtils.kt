/*
 * Merges the values of deferred lookups into an event map that is being built, or supplies
 * metadata, so that a failed lookup does not break the caller. Each function awaits its Deferred
 * and casts the value. If that throws or the cast fails, the error is logged, and the event comes
 * back unchanged or a default InternalMeta is returned.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.Deferred
import ru.telvolin.analytics.sdk.logger.Logger

internal object PreCacheEnricherUtils {

    suspend fun withAppStartMetrics(
        fillingEvent: HashMap<String, Any?>,
        namedValueProvider: Deferred<Any?>,
    ): HashMap<String, Any?> {
        runCatching { namedValueProvider.await() as HashMap<String, Any?> }
            .onFailure { error ->
                Logger.v("MTSA_TRACKER", "Enrich appStartMetric error:$error")
            }
            .getOrNull()?.let { appStartMetrics ->
                fillingEvent.putAll(appStartMetrics)
            }
        return fillingEvent
    }

    suspend fun withEventParams(
        fillingEvent: HashMap<String, Any?>,
        namedValueProvider: Deferred<Any?>,
    ): HashMap<String, Any?> {
        runCatching { namedValueProvider.await() as HashMap<String, Any?> }
            .onFailure { error ->
                Logger.v("MTSA_TRACKER", "Enrich eventParams error:$error")
            }
            .getOrNull()?.let { eventParams ->
                fillingEvent.putAll(eventParams)
            }
        return fillingEvent
    }

    suspend fun getOrDefault(namedValueProvider: Deferred<Any?>): InternalMeta =
        runCatching { namedValueProvider.await() as InternalMeta }
            .onFailure { error ->
                Logger.v("MTSA_TRACKER", "Enrich meta data error:$error")
            }.getOrDefault(InternalMeta())
}
