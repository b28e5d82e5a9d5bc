/*
 * Sends stored e-commerce events in batches and waits before trying again when a send fails. Five
 * input flows are merged by CombinedFlow3 into one Boolean. Each change to true puts Sending into
 * emitterStateFlow. A second collector reacts to that state: it reads events, sends them as
 * parallel chunks, and then emits Idle on full success or Retrying with a backoff time otherwise.
 * Retrying launches RetryTimeoutJob2 as sendJob, which the next state cancels. The state flow is
 * also one of the combined inputs, and oversizeStateFlow carries the chunk-size state from one
 * send to the next.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.Collections

@Suppress("TooManyFunctions")
internal class EcommerceEmitterImpl(
    private val eventsRepository: EcommerceEventsRepository,
    private val autoDataRepository: SettingsStore,
    private val postCacheEnricher: PostCacheEnricher,
    private val sessionsRepository: EventsFlusher,
    private val networkRepository: MessageRepository,
    private val configProvider: SessionSource,
    private val dispatchers: DispatcherProvider,
    private val timeSource: Clock,
) : FlagCallback {

    /**
     * The pending retry wait. Every new state cancels it before acting, so a fresh Sending or Idle
     * drops a scheduled retry.
     */
    private var sendJob: Job? = null
    /**
     * The last backoff delay handed to backoffDelay. It is null until the first failure and is set
     * back to null after a fully successful send.
     */
    private var lastRetryDelay: Long? = null

    /**
     * Starts true and changes only through invoke, which is the FlagCallback this object hands to
     * CombinedFlow3.
     */
    private val timeToSendFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Starts at VariantC. It is read by oversizeLimit to size chunks and replaced after each send
     * by nextOversizeState.
     */
    internal val oversizeStateFlow: MutableStateFlow<Variant> = MutableStateFlow(Variant.VariantC.INSTANCE)
    /**
     * Replay of one, so a collector that subscribes late still sees the latest state. The Idle
     * seed emitted in initEmitterStateMonitoring relies on this.
     */
    private val emitterStateFlow: MutableSharedFlow<SendRetryState> = MutableSharedFlow(1)
    private val emitterStateSource = emitterStateFlow.asSharedFlow()
    /**
     * Because of distinctUntilChanged at the end, the send trigger fires only when the combined
     * result changes. A repeated true does not start a second send.
     */
    private val combinedFlow: Flow<Boolean> = CombinedFlow3(
        arrayOf(
            eventsRepository.notSendEventsCountFlow.distinctUntilChanged(),
            timeToSendFlow,
            emitterStateSource,
            configProvider.getConfigFlow(),
            networkRepository.observe(),
        ),
        this,
    ).distinctUntilChanged()

    init {
        Logger.v(MTSA_EMITTER, "Init e-comm emitter start")
        // The order matters: the time-to-send collector resets the sending status before it
        // listens, and the state collector then seeds Idle.
        initTimeToSendMonitoring()
        initEmitterStateMonitoring()
        Logger.v(MTSA_EMITTER, "Init e-comm emitter complete")
    }

    private fun initTimeToSendMonitoring() {
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            // Clears the sending status left on events by an earlier run before any new send
            // selects them.
            eventsRepository.resetStatusSending()
            combinedFlow.collect {
                Logger.v(MTSA_EMITTER, "Collect TimeToSendEcommerce:$it")
                if (it) {
                    emitterStateFlow.emit(SendRetryState.Sending.instance)
                }
            }
        }
    }

    private fun initEmitterStateMonitoring() {
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            emitterStateFlow.emit(SendRetryState.Idle.instance)
            emitterStateSource.collect {
                Logger.v(MTSA_EMITTER, "Collect e-comm EmitterState:${it::class.java.simpleName}")
                // Cancels first, so a scheduled retry never overlaps with a send or with a newer
                // retry.
                sendJob?.cancel()
                when (it) {
                    is SendRetryState.Sending -> {
                        try {
                            // Runs inline in the collector, so the next state is handled only
                            // after this send and its state update finish. Errors are only logged.
                            checkAndSendEvents()
                        } catch (ex: Throwable) {
                            Logger.v(MTSA_EMITTER, "Send e-comm error:$ex")
                        }
                    }

                    is SendRetryState.Retrying -> {
                        sendJob = scheduleSend(it.sendRetryTime)
                        sendJob?.start()
                    }
                }
            }
        }
    }

    private fun scheduleSend(retryTime: Long): Job {
        val job = CoroutineScope(Job() + dispatchers.provideDispatcher()).launch {
            RetryTimeoutJob2(retryTime, this@EcommerceEmitterImpl).run()
        }
        return job
    }

    /** The clock the retry time is set and waited on. */
    fun getTimeSource(): Clock = timeSource

    /** Back to idle once a retry wait is over: CombinedFlow3 then tells whether to send again. */
    suspend fun emitEmitterState(state: SendRetryState) = emitterStateFlow.emit(state)

    override suspend operator fun invoke(value: Boolean) {
        timeToSendFlow.emit(value)
    }

    /**
     * Success resets the backoff and returns to Idle. Failure grows the delay from the last one
     * within the session's sendRetryTimeout and sendRetryTimeoutMax, and emits Retrying with a
     * time built by composeKey from that delay and now.
     */
    private suspend fun updateEmitterState(init: Boolean) = if (init) {
        lastRetryDelay = null

        Logger.v(MTSA_EMITTER, "Update e-comm emitter state:Awaiting")
        emitterStateFlow.emit(SendRetryState.Idle.instance)
    } else {
        val delay = EventUtils.backoffDelay(
            lastRetryDelay,
            configProvider.getSession().sendRetryTimeout,
            configProvider.getSession().sendRetryTimeoutMax,
        )
        val retryTime = EventUtils.composeKey(delay, timeSource.now())

        lastRetryDelay = delay

        Logger.v(MTSA_EMITTER, "Update e-comm emitter state:Retrying, time:$retryTime")
        emitterStateFlow.emit(SendRetryState.Retrying(retryTime))
    }

    private suspend fun checkAndSendEvents() {
        Logger.v(MTSA_EMITTER, "[${android.os.Process.myPid()}] Send e-comm start")
        val leftCount = eventsRepository.getCount()
        val chunkCount = EventUtils.oversizeLimit(oversizeStateFlow.value, configProvider.getSession(), leftCount)
        // For example, countRequest 3 with chunkCount 10 selects 30 events. sendEvents then splits
        // them into 3 requests of 10.
        val selected = configProvider.getSession().countRequest * chunkCount
        val oversize = oversizeStateFlow.value::class.java.simpleName
        Logger.v(MTSA_EMITTER, "E-comm left:$leftCount, selected:$selected, oversizeState:$oversize")

        val events = eventsRepository.getSendingEventsWithLimit(selected)
        if (events.isEmpty()) {
            Logger.d(MTSA_EMITTER, "Send e-comm is empty")
        } else {
            // Called only when there are events to send. Its result is passed on to enrichment and
            // is used again after sending.
            val removed = sessionsRepository.flush()
            sendEvents(leftCount, chunkCount, events, removed)
        }
    }

    private suspend fun sendEvents(
        leftCount: Int,
        chunkCount: Int,
        events: List<EmitterEvent>,
        removed: List<SessionWithRemovedEvent>,
    ) {
        val jobsList = mutableListOf<Deferred<Unit?>>()
        val eventsSent = Collections.synchronizedList(mutableListOf<EmitterEvent>())
        val eventsNotSent = Collections.synchronizedList(mutableListOf<EmitterEvent>())
        val firstEventsStatusList = Collections.synchronizedList(mutableListOf<Boolean>())
        val result = Collections.synchronizedList(mutableListOf<Boolean>())
        var firstEventInSessionId: Long? = null
        val userAgent = autoDataRepository.getUserAgent().orEmpty()

        var finalResult = false
        try {
            withContext(dispatchers.provideDispatcher()) {
                // Only the first event (index 0) is enriched with the first flag, together with
                // the count left and the cache limit.
                val eventsWithParams = events.mapIndexed { index: Int, it: EmitterEvent ->
                    postCacheEnricher.enrich(
                        it,
                        leftCount,
                        configProvider.getSession().cacheLimit,
                        index == 0,
                        removed,
                    )
                }

                // Each chunk becomes one async request. Results are gathered in the synchronized
                // lists because the requests may finish concurrently.
                eventsWithParams.chunked(chunkCount).forEach {
                    jobsList += async {
                        val eventsToSend = it.map { it.event }
                        val listMessageRequest = eventsToSend.toListMessageRequest()
                        val eventsId = eventsToSend.map { it.eventId }
                        val response = networkRepository.fetchMessages(listMessageRequest, ArrayList(eventsId), userAgent)
                        // Records whether this chunk's response index was 413. nextOversizeState
                        // later receives all{} of these values.
                        firstEventsStatusList.add(response.index == 413)
                        result.add(response.flag)
                        if (response.flag) {
                            eventsSent += eventsToSend
                        } else {
                            // Failed events are kept with shifted timestamps so that update stores
                            // them for a later send.
                            val shiftedSendEvents = eventsToSend.shiftTimestamps()
                            eventsNotSent.addAll(shiftedSendEvents)
                        }
                        // Remembers the session-removed event id found in this chunk. The sessions
                        // are flushed only if that event was sent.
                        it.find { it.eventIdWithSessionRemovedEvent != null }?.eventIdWithSessionRemovedEvent?.let {
                            firstEventInSessionId = it
                        }
                    }
                }
            }
            jobsList.awaitAll()
            // All chunks must succeed for Idle. A single failed chunk means Retrying.
            finalResult = result.all { it }
        } catch (ex: Throwable) {
            Logger.v(MTSA_EMITTER, "Send e-comm request error:$ex")
        } finally {
            // The finally block ensures that cleanup and a state update happen even when
            // enrichment or a request throws.
            sendEventsOnComplete(events, eventsSent, eventsNotSent, firstEventsStatusList, removed, firstEventInSessionId)
            Logger.d(MTSA_EMITTER, "Send e-comm complete with res:$finalResult")

            updateEmitterState(finalResult)
        }
    }

    private suspend fun sendEventsOnComplete(
        allEvents: List<EmitterEvent>,
        eventsSent: MutableList<EmitterEvent>,
        eventsNotSent: MutableList<EmitterEvent>,
        firstEventsStatusList: MutableList<Boolean>,
        removed: List<SessionWithRemovedEvent>,
        firstEventInSessionId: Long?,
    ) {
        // all{} on an empty list is true. If no response arrived, the value passed is therefore
        // true.
        oversizeStateFlow.value = EventUtils.nextOversizeState(oversizeStateFlow.value, firstEventsStatusList.all { it })

        eventsRepository.deleteByIds(ArrayList(eventsSent.map { it.eventId }))
        eventsRepository.update(eventsNotSent)

        if (firstEventInSessionId != null && eventsSent.any { it.eventId == firstEventInSessionId }) {
            // Passes back the list returned by the earlier flush(), once the event carrying the
            // session id has been sent.
            sessionsRepository.flush(removed)
        }

        // The events that filterUnsent returns are deleted as well and logged as lost. Finally,
        // resetStatusSending frees the remaining rows for the next selection.
        val notSent = EventUtils.filterUnsent(allEvents, eventsSent, eventsNotSent)
        eventsRepository.deleteByIds(ArrayList(notSent.map { it.eventId }))
        eventsRepository.resetStatusSending()

        Logger.v(
            MTSA_EMITTER,
            "Send e-comm sent/not/lost/total:${eventsSent.size}/${eventsNotSent.size}/${notSent.size}/${allEvents.size}",
        )
    }

    companion object {
        private const val MTSA_EMITTER = "MTSA_EMITTER"
    }
}
