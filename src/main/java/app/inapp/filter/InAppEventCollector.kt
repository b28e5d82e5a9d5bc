/*
 * Two collectors turn incoming events into in-app work. InAppEventCollector looks up the in-apps
 * targeted by each event and sends a targeting event for each one that has not already handled it.
 * InAppEventMappingCollector looks up operational in-apps, applies the frequency filter, puts
 * priority in-apps first and asks the processor to choose one. It also forwards the event to the
 * targeting channel and emits the chosen in-app with its processing time, or null.
 */
package app.inapp.filter

import app.inapp.data.InAppRepositoryImpl
import app.logging.Logger
import app.logging.LoggerImpl
import app.metrics.Stopwatch
import app.metrics.StopwatchEvent
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.ProcessingDuration
import cloud.galvenor.mobile_sdk.utils.nowMillis
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class InAppEventCollector(
    private val inAppMessageSource: InAppMessageSource,
    private val inappList: List<InApp>,
    private val processedEventHashes: Map<String, Set<Int>>,
) : FlowCollector<Event> {

    override suspend fun emit(event: Event) {
        processEvent(event)
    }

    suspend fun processEvent(event: Event) {
        // AppStartup uses the constructor list. Any other event looks up the session's targeting
        // map by its lowercased name, so names that differ only in case share one entry, and a
        // missing key yields no in-apps. The cast throws if the repository is not an
        // InAppRepositoryImpl.
        val inApps = if (event !is Event.AppStartup) {
            (inAppMessageSource.inAppRepositoryHolder.inAppRepository as InAppRepositoryImpl)
                .sessionStorage.targetingOperationalInApps[event.name.lowercase(Locale.ROOT)] ?: emptyList()
        } else {
            inappList
        }
        Logger.log(inAppMessageSource, "inapps for event $event are = $inApps")

        for (inApp in inApps) {
            // Skip in-apps that have already handled this event
            val eventHashes = processedEventHashes[inApp.id]
            // Matching is by event.hashCode(). A missing entry for the in-app id means it has
            // handled no events yet.
            if (eventHashes != null && eventHashes.contains(event.hashCode())) {
                continue
            }
            inAppMessageSource.inAppProcessor.sendTargetingEvent(inApp, event)
        }
    }
}

internal class InAppEventMappingCollector(
    private val downstream: FlowCollector<Pair<InApp, ProcessingDuration>?>,
    private val inAppMessageSource: InAppMessageSource,
    private val inappList: List<InApp>,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val startTime = nowMillis()
        // The same selection rule as processEvent, but this reads operationalInApps rather than
        // the targeting map.
        val inApps = if (value != Event.AppStartup) {
            (inAppMessageSource.inAppRepositoryHolder.inAppRepository as InAppRepositoryImpl)
                .sessionStorage.operationalInApps[value.name.lowercase(Locale.ROOT)] ?: emptyList()
        } else {
            inappList
        }
        val filteredInApps = inAppMessageSource.inAppFrequencyFilter.filterByFrequency(inApps)
        LoggerImpl.i(inAppMessageSource, "Event: ${value.name} combined with $filteredInApps")
        // Booleans sort false before true, so descending order puts priority in-apps first. The
        // sort is stable, so in-apps of equal priority keep their filtered order.
        val sortedInApps = filteredInApps.sortedByDescending { it.isPriority }

        val inApp = inAppMessageSource.inAppProcessor.chooseInAppToShow(sortedInApps, value)
        // The event goes to the targeting channel whether or not an in-app was chosen.
        inAppMessageSource.targetingChannel.send(value)

        if (value == Event.AppStartup) {
            Stopwatch.track(StopwatchEvent.APP_STARTED)
        }
        if (inApp != null) {
            // lastEvent changes only when this event produced an in-app to show.
            inAppMessageSource.sessionState.lastEvent = value
        }

        val result = if (inApp != null) {
            Pair(inApp, ProcessingDuration(System.currentTimeMillis() - startTime))
        } else {
            null
        }
        // Every event produces one downstream emission, which is null when no in-app was chosen.
        downstream.emit(result)
    }
}
