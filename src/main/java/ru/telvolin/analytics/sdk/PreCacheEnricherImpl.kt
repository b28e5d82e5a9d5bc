package ru.telvolin.analytics.sdk

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class PreCacheEnricherImpl(
    private val dispatchers: DispatcherProvider,
    private val autoDataRepositoryCache: AutoDataRepository2,
    private val sessionController: WebSessionQueryProvider
) :
    EventHandler {
    override suspend fun enrich(payload: EventPayload): EventPayload {
        // Runs on the IO dispatcher and returns a copy of the payload carrying the enriched
        // params.
        return withContext(dispatchers.io()) {
            addParametersTo(
                params = payload.params,
                addSessionNumber = payload.addSessionNumber,
                addEventNumberInSession = payload.addEventNumberInSession,
                clearPreviousMetrics = payload.clearPreviousMetrics
            ).let {
                payload.copy(params = it)
            }
        }
    }

    internal suspend fun addParametersTo(
        params: HashMap<String, Any?>,
        addSessionNumber: Boolean,
        addEventNumberInSession: Boolean,
        clearPreviousMetrics: Boolean,
    ): HashMap<String, Any?> {
        // coroutineScope returns only after its work finishes, so event counts are computed before
        // the app-start metrics.
        val eventCountParams =
            coroutineScope { EvenParametersDeferred(addSessionNumber, addEventNumberInSession) }
        val appStartMetricParams = coroutineScope { AppStartMetricCoroutine(clearPreviousMetrics) }
        // Event-count parameters are applied before app-start metrics.
        return params
            .let { PreCacheEnricher.enrichWithEventParams(it, eventCountParams) }
            .let { PreCacheEnricher.enrichWithAppStartMetrics(it, appStartMetricParams) }
    }
}
