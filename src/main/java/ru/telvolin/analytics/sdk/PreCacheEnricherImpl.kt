/*
 * Enriches tracker events: enrich switches to the dispatcher from DispatcherProvider and hands the
 * payload to enrichEvent inside a child scope. addParametersTo merges event-count parameters and
 * the app-start metric from SettingsStore into a parameter map.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class PreCacheEnricherImpl(
    private val dispatchers: DispatcherProvider,
    internal val autoDataRepositoryCache: SettingsStore,
    internal val sessionController: WebSessionQueryProvider
) :
    EventHandler {
    override suspend fun enrich(payload: InternalEvent): InternalEvent {
        // Runs on the IO dispatcher and returns a copy of the event carrying the enriched
        // parameters, session and meta.
        return withContext(dispatchers.provideDispatcher()) {
            coroutineScope { enrichEvent(this, payload) }
        }
    }

    internal suspend fun addParametersTo(
        params: HashMap<String, Any?>,
        addSessionNumber: Boolean,
        addEventNumberInSession: Boolean,
        clearPreviousMetrics: Boolean,
    ): HashMap<String, Any?> {
        val eventCountParams =
            coroutineScope { EvenParametersDeferred(this, this@PreCacheEnricherImpl, addSessionNumber, addEventNumberInSession).getEvenParametersDeferred() }
        // coroutineScope returns only after its children finish, so the Deferred handed to
        // withAppStartMetrics is already complete by then; clearPreviousMetrics is passed straight
        // through to getAppStartMetric.
        val appStartMetricParams = coroutineScope { async { autoDataRepositoryCache.getAppStartMetric(clearPreviousMetrics) } }
        return params
            .let { PreCacheEnricherUtils.withEventParams(it, eventCountParams) }
            .let { PreCacheEnricherUtils.withAppStartMetrics(it, appStartMetricParams) }
    }
}
