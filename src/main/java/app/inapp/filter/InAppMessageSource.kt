package app.inapp.filter

import app.inapp.Message
import app.inapp.domain.InAppRepository
import app.interactor.InAppInteractor
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.Event
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import sdk.AppDispatchers

/**
 * The in-app pipeline: each collection of messages fetches the configuration, then takes AppStartup
 * and the app's events, and picks an in-app for each (frequency filter, priority first).
 */
internal class InAppMessageSource(repository: InAppRepository) : InAppInteractor {
    val inAppRepositoryHolder = InAppRepositoryHolder(repository)
    val inAppFrequencyFilter = InAppFrequencyFilter(repository)
    val inAppProcessor = InAppProcessor()
    val targetingChannel = Channel<Event>(Channel.UNLIMITED)
    val sessionState = SessionState()

    /** The app's events after AppStartup. */
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 64)

    /** The in-apps shown on the app's start (those with no event), of the last configuration. */
    @Volatile
    var startupInApps: List<InApp> = emptyList()
    private val chosen = ConcurrentLinkedQueue<InApp>()

    init {
        app.scopes.AppScopes.scope.launch {
            for (event in targetingChannel) InAppEventCollector(this@InAppMessageSource, startupInApps, inAppProcessor.processedEventHashes).emit(event)
        }
    }

    override fun messages(): Flow<Any?> = FlowWrapper(flow {
        startupInApps = inAppRepositoryHolder.inAppRepository.fetchInApps().filter { it.event == null }
        emit(Event.AppStartup)
        emitAll(events)
    }, this)

    fun offer(inApp: InApp) = chosen.add(inApp)

    override suspend fun getMessageToPresent(): Message? = chosen.poll()?.let { Message.RegularMessage(it) }
}

/** Picks the in-app to show among the candidates, and reports which in-apps an event targeted. */
internal class InAppProcessor {
    val processedEventHashes = ConcurrentHashMap<String, MutableSet<Int>>()

    fun chooseInAppToShow(inApps: List<InApp>, event: Event): InApp? = inApps.firstOrNull()

    fun sendTargetingEvent(inApp: InApp, event: Event) {
        processedEventHashes.getOrPut(inApp.id) { ConcurrentHashMap.newKeySet() } += event.hashCode()
        AppDispatchers.post("v1/inapps/targeting", JSONObject().put("inappId", inApp.id).put("event", event.name))
    }
}

internal class SessionState {
    @Volatile
    var lastEvent: Event? = null
}
