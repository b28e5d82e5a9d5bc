/*
 * Runs the in-app pipeline. Each collection of messages() fetches the list, keeps the no-event
 * in-apps for startup, then emits AppStartup and every later app event. Chosen in-apps enter a
 * lock-free queue through offer, and getMessageToPresent drains it, prefetching each until one is
 * allowed, recorded and fetched. A coroutine started at construction feeds targetingChannel events
 * to a new InAppEventCollector each time.
 */
package app.inapp.filter

import app.inapp.Message
import app.inapp.domain.InAppRepository
import app.interactor.InAppInteractor
import app.logging.LoggerImpl
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.Event
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logging.AppScopes
import org.json.JSONObject
import sdk.AppDispatchers

/**
 * The in-app pipeline: each collection of messages fetches the configuration, then takes AppStartup
 * and the app's events, and picks an in-app for each (frequency filter, priority first).
 */
internal class InAppMessageSource(repository: InAppRepository) : InAppInteractor, InAppAction {
    val inAppRepositoryHolder = InAppRepositoryHolder(repository)
    val inAppFrequencyFilter = InAppFrequencyFilter(repository)
    val inAppProcessor = InAppProcessor()
    /**
     * Unlimited capacity, so sending a targeting event never suspends the sender.
     */
    val targetingChannel = Channel<Event>(Channel.UNLIMITED)
    val sessionState = SessionState()

    /** The app's events after AppStartup. */
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 64)

    /** The in-apps shown on the app's start (those with no event), of the last configuration. */
    @Volatile
    var startupInApps: List<InApp> = emptyList()
    private val chosen = ConcurrentLinkedQueue<InApp>()
    /**
     * Shared by every prefetch so they all wait on one semaphore, which the first fetch creates.
     */
    private val limiter = Ref.ObjectRef<JobStorageLimiter?>()

    init {
        app.scopes.AppScopes.scope.launch {
            // The collector is rebuilt for each event, so it sees startupInApps as it is at that
            // moment; the loop ends only when the channel closes.
            for (event in targetingChannel) InAppEventCollector(this@InAppMessageSource, startupInApps, inAppProcessor.processedEventHashes).emit(event)
        }
    }

    override fun messages(): Flow<Any?> = FlowWrapper(flow {
        // Set before AppStartup is emitted, so whoever handles that event sees this
        // configuration's startup list.
        startupInApps = inAppRepositoryHolder.inAppRepository.fetchInApps().filter { it.event == null }
        emit(Event.AppStartup)
        // events keeps no replay, so events emitted before this point never reach this collection.
        emitAll(events)
    }, this)

    fun offer(inApp: InApp) = chosen.add(inApp)

    /**
     * The next chosen in-app that may still be shown: each is prefetched (fetched anew while its
     * frequency is checked again and its show recorded); one the backend no longer has is dropped.
     */
    override suspend fun getMessageToPresent(): Message? {
        while (true) {
            val inApp = chosen.poll() ?: return null
            val config = Ref.ObjectRef<ConfigurationResponse?>()
            val allowed = Ref.BooleanRef()
            val seen = Ref.BooleanRef()
            try {
                coroutineScope { inAppPrefetch(config, inAppRepositoryHolder.inAppRepository, inApp, limiter, this@InAppMessageSource, allowed, seen) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppScopes.logError("Prefetch of in-app ${inApp.id} failed", this, e)
            }
            val fetched = config.element
            // All three must hold, and then the freshly fetched copy is shown rather than the
            // queued one; otherwise the loop tries the next in-app, e.g. a 404 leaves fetched
            // null.
            if (allowed.element && seen.element && fetched != null) return Message.RegularMessage(fetched.inApp)
            LoggerImpl.i(this, "In-app ${inApp.id} not shown: allowed ${allowed.element}, recorded ${seen.element}, fetched ${fetched != null}")
        }
    }

    /** Whether the in-app's frequency still lets it be shown (another run may have shown it since it was chosen). */
    override fun isAllowed(inApp: InApp, repository: InAppRepository): Boolean =
        InAppFrequencyFilter(repository).filterByFrequency(listOf(inApp)).isNotEmpty()
}

/** Picks the in-app to show among the candidates, and reports which in-apps an event targeted. */
internal class InAppProcessor {
    val processedEventHashes = ConcurrentHashMap<String, MutableSet<Int>>()

    /**
     * The first candidate wins, so putting priority in-apps first is up to the caller; an empty
     * list gives null.
     */
    fun chooseInAppToShow(inApps: List<InApp>, event: Event): InApp? = inApps.firstOrNull()

    fun sendTargetingEvent(inApp: InApp, event: Event) {
        // The event's hash is recorded under the in-app id, in a concurrent set made on first use,
        // before the event is reported.
        processedEventHashes.getOrPut(inApp.id) { ConcurrentHashMap.newKeySet() } += event.hashCode()
        AppDispatchers.post("v1/inapps/targeting", JSONObject().put("inappId", inApp.id).put("event", event.name))
    }
}

internal class SessionState {
    @Volatile
    var lastEvent: Event? = null
}
