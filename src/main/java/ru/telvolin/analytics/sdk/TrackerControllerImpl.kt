/*
 * Collects analytics events from the public tracking calls and from internal sources, converts
 * them to one internal event type and stores them. Every event goes through the shared flow
 * `eventFlow`. A collector started at construction enriches each event and saves it only once
 * `start()` has run. Two more collectors turn changes in the web session URL and status into
 * fingerprint and cross-platform events. `start()` runs once and then sends the installation
 * event, if the setting allows it, and any crash events.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import android.util.Log
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.Event2.CustomEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class TrackerControllerImpl(
    private val dispatchers: DispatcherProvider,
    private val emitterController: EventStorage,
    private val sessionController: WebSessionQueryProvider,
    private val autoDataRepositoryCache: SettingsStore,
    private val cookieMatcher: Startable,
    private val preCacheEnricher: EventHandler,
    private val preCacheShrinker: EventConverter,
    private val settingsRepository: CacheManager,
    private val crashesRepository: Handler2,
    private val linkManager: LinkResolver
) : SdkApi {
    /**
     * Set once by `start()` and never reset. It both stops `start()` from running twice and gates
     * saving in the enrich collector.
     */
    private val isStarted = AtomicBoolean(false)

    /**
     * With no replay or buffer, `emit` suspends until the collector takes each value. If no
     * collector is subscribed yet, the value is dropped.
     */
    private val eventFlow = MutableSharedFlow<InternalEvent>()

    val isResumed: Boolean
        get() = isStarted.get()

    init {
        Log.v(TAG, "Init")
        initProcessedEvents()
        initFpTestEvents()
        initCrossPlatformEvents()
        Log.v(TAG, "Init complete")
    }

    private fun initProcessedEvents() {
        // Each collector gets its own scope under a `SupervisorJob`. These scopes are not stored,
        // so nothing here cancels them.
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            eventFlow.collect {
                // The flag is read for each event. Events collected before `start()` are
                // discarded, not queued for later.
                val resumed = isResumed
                Logger.v(TAG, "On process (enrich), isResumed:$resumed")
                if (resumed) {
                    saveEvent(preCacheEnricher.enrich(it))
                }
            }
        }
    }

    private fun initFpTestEvents() {
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            //test fingerprint event - выполняем всегда
            sessionController.getWebSessionUrl().collect {
                Logger.v(TAG, "On fingerprint for session:$it")
                // The URL value itself is unused. Each new value from the flow simply triggers a
                // fresh fingerprint event.
                sendFingerprintTestEvent()
            }
        }
    }

    private fun initCrossPlatformEvents() {
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            sessionController.getWebSessionStatus().collect {
                Logger.v(TAG, "On cross platform:$it")
                sendCrossPlatformEvent(it)
            }
        }
    }

    override fun start() {
        // `compareAndSet` lets exactly one caller, even under concurrent calls, run the startup
        // block. Later calls do nothing.
        if (isStarted.compareAndSet(false, true)) {
            Logger.v(TAG, "Started")
            cookieMatcher.start()
            // The installation and crash sends run in separate scopes, so one can fail or suspend
            // without holding up the other.
            CoroutineScope(Job() + dispatchers.provideDispatcher()).launch {
                sendWhenEnabled()
            }
            CoroutineScope(Job() + dispatchers.provideDispatcher()).launch {
                sendCrashEvents()
            }
        }
    }

    override suspend fun resolveLink(url: Uri): DeepLinkResult {
        // The link string is recorded as a short-link event before it is resolved. `processEvent`
        // returns at once, so resolution does not wait on the event.
        url.toString().also {
            sendEventByName(it)
        }
        return linkManager.resolveLink(url)
    }

    override fun resolveLink(url: Uri, block: ((DeepLinkResult) -> Unit)) {
        url.toString().also {
            sendEventByName(it)
        }
        linkManager.resolveLink(url, block)
    }

    /** Отправка кастомных событий из публичного API (мобильное) */
    override fun track(event: Event) {
        Logger.d(TAG, "On event:$event")
        processEvent(preCacheShrinker.convertEvent(event))
    }

    override fun track(event: Event2) {
        Logger.d(TAG, "On event2:$event")
        processEvent(preCacheShrinker.convertEvent(event))
    }

    override fun track(eventName: String) {
        Logger.d(TAG, "On eventName:$eventName")
        processEvent(preCacheShrinker.convertEvent(CustomEvent(eventName)))
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
        Logger.d(TAG, "On eventName:$eventName, pairs:${pair.contentToString()}")
        // `mapOf` keeps the last value for a repeated key. For example, `track("a", "k" to 1, "k"
        // to 2)` sends `{k=2}`.
        processEvent(preCacheShrinker.convertEvent(CustomEvent(eventName, contentObject = mapOf(*pair))))
    }

    override fun track(eventName: String, map: Map<String, Any?>) {
        Logger.d(TAG, "On eventName:$eventName, map:$map")
        processEvent(preCacheShrinker.convertEvent(CustomEvent(eventName, contentObject = map)))
    }

    override fun track(eventName: String, key: String, value: Any?) {
        Logger.d(TAG, "On eventName:$eventName, key:$key, value:$value")
        processEvent(
            preCacheShrinker.convertEvent(
                CustomEvent(
                    eventName = eventName,
                    contentObject = mapOf(key to value)
                )
            )
        )
    }

    override fun track(uri: Uri, map: Map<String, Any?>?) {
        // The factory may return null for a URI it cannot parse. In that case nothing is emitted
        // and only an error is logged.
        TrackerEventFactory.deeplinkEvent(uri, map)?.also {
            Logger.d(TAG, "On eventName:deeplink, uri: $uri map:$map")
            processEvent(it)
        } ?: Logger.e(TAG, "Can't parse deeplink:$uri")
    }

    override fun sendAuthenticationEvent(ssoState: String, keySecondBlock: String?) {
        val payload = TrackerEventFactory.crossAuthEvent(ssoState, keySecondBlock)
            .also {
                Logger.d(TAG, "On cross-auth event state:$ssoState, $keySecondBlock")
            }
        processEvent(payload)
    }

    suspend fun sendInstallationEvent() {
        // Called from the coroutine launched in `start()`. The emit suspends until the enrich
        // collector receives the event.
        autoDataRepositoryCache.getInstallation().let {
            TrackerEventFactory.installEvent(it)
        }.also {
            Logger.d(TAG, "On installationEvent:$it")
            eventFlow.emit(it)
        }
    }

    suspend fun sendFingerprintTestEvent() {
        autoDataRepositoryCache.getFingerPrintTest().let {
            TrackerEventFactory.fingerprintEvent(it)
        }.also {
            Logger.v(TAG, "On fpTestEvent:$it")
            eventFlow.emit(it)
        }
    }

    suspend fun sendCrossPlatformEvent(id: String) {
        TrackerEventFactory.crossPlatformEvent(id).also {
            Logger.d(TAG, "On crossPlatformEvent:$it")
            eventFlow.emit(it)
        }
    }

    suspend fun sendCrashEvents() {
        // A null result from `handle()` means nothing is sent. Otherwise each converted crash is
        // emitted in turn, waiting for the collector each time.
        crashesRepository.handle().also {
            Logger.v(TAG, "Crashes size:${it?.size}")
        }?.let { crashes ->
            toCrashEvents(crashes).forEach {
                Logger.d(TAG, "On crashEvent:$it")
                eventFlow.emit(it)
            }
        }
    }

    fun sendEventByName(name: String) {
        TrackerEventFactory.shortLinkEvent(name).also {
            Logger.d(TAG, "On eventName:${it.mmEvent.event}, map:${it.mmEvent.contentObject}")
        }.also { payload ->
            processEvent(payload)
        }
    }

    private suspend fun sendWhenEnabled() {
        // The installation event is sent only when `storeValue()` returns true.
        if (settingsRepository.storeValue()) sendInstallationEvent() else Unit
    }

    private fun processEvent(payload: InternalEvent) {
        // Each call launches its own coroutine, so tracking calls never suspend the caller. The
        // order in which separate calls reach the flow depends on the dispatcher.
        CoroutineScope(Job() + dispatchers.provideDispatcher()).launch {
            eventFlow.emit(payload)
        }
    }

    private suspend fun saveEvent(payload: InternalEvent) {
        // Receives events only after enrichment in the collector, which happens only once the
        // tracker has started.
        Logger.v(TAG, "Save:$payload")
        emitterController.saveEvent(payload)
    }

    companion object {
        private const val TAG = "MTSA_TRACKER"
    }
}
