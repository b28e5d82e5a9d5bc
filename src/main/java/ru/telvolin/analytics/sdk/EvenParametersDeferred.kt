/*
 * Starts an async job in the given scope that fetches event parameters from the enricher's cache,
 * using the two flags fixed at construction. Each call starts a separate job.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class EvenParametersDeferred(
    private val scope: CoroutineScope,
    private val enricher: PreCacheEnricherImpl,
    private val needCacheParameters: Boolean,
    private val needCommonParameters: Boolean
) {
    fun getEvenParametersDeferred(): Deferred<Any?> {
        return scope.async {
            enricher.autoDataRepositoryCache.getEventParams(
                needCacheParameters,
                needCommonParameters
            )
        }
    }
}
