/*
 * handleDispatch invokes task kind 13 on the request-id holder and expects a Set back, logging it
 * only when it is non-empty; any other result throws ClassCastException.
 */
package app.monitoring

import app.galvenor.tasks.GalvenorTask
import logging.AppScopes
import monitoring.RequestIdsHolder

/** Answers the backend's requests for the SDK's logs: the ids of requests still waiting are logged. */
class MonitoringInteractor(private val requestIdsHolder: RequestIdsHolder) {
    suspend fun handleDispatch() {
        val ids = GalvenorTask(requestIdsHolder, 13).invoke() as Set<*>
        if (ids.isNotEmpty()) AppScopes.logInfo(this, "log requests waiting: $ids")
    }
}
