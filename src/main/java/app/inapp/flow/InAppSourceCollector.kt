/*
 * Bridges app events to chosen in-apps: each event goes through an InAppEventMappingCollector
 * given the current startup list, and every non-null pick is queued on the source before being
 * passed downstream.
 */
package app.inapp.flow

import app.inapp.filter.InAppEventMappingCollector
import app.inapp.filter.InAppMessageSource
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.ProcessingDuration
import kotlinx.coroutines.flow.FlowCollector

/** Maps each event to the in-app chosen for it; a chosen one is queued to be shown and passed on. */
internal class InAppSourceCollector(
    private val downstream: FlowCollector<Any?>,
    private val inAppMessageSource: InAppMessageSource,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val chosen = FlowCollector<Pair<InApp, ProcessingDuration>?> {
            if (it != null) {
                inAppMessageSource.offer(it.first)
                downstream.emit(it)
            }
        }
        // value must be an Event; anything else throws ClassCastException.
        InAppEventMappingCollector(chosen, inAppMessageSource, inAppMessageSource.startupInApps).emit(value as Event)
    }
}
