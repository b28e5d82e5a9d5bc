/*
 * Runs two coroutines on the provider's dispatcher that share stateFlow, a SharedFlow of
 * SendRetryState that replays one value. The first clears leftover sending flags, then turns each
 * true decision from CombinedFlow into a Sending state. The second handles every state: it cancels
 * any pending retry wait, then runs sendEvents for Sending or launches an EventRetryTimeoutJob for
 * Retrying. sendEvents ends by emitting Idle or by scheduling a retry, so the states keep cycling
 * through that single collector. lastRetryDelay carries the backoff from one failure to the next
 * and is cleared after a send with no failures.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Sends the stored common events. CombinedFlow tells when a batch is due: a full batch, or any
 * events once the idle timeout has passed, with traffic on and a network. A send takes the unsent
 * events (flagging them as sending), posts them in chunks, deletes what was delivered and stores
 * the rest back with the attempt raised; while some stay unsent, the next send waits with backoff.
 */
internal class EventEmitterImpl(
    private val commonEventsRepo: CommonEventsRepository,
    private val autoDataCache: SettingsStore,
    private val postCacheEnricher: PostCacheEnricher,
    private val sessionsWithRemovedEventsRepo: BatchSender,
    private val messageRepository: MessageRepository,
    private val sessionSource: SessionSource,
    private val dispatcherProvider: DispatcherProvider,
    private val systemTimeProvider: Clock,
) : FlagCallback {

    /** Read by CombinedFlow for its log line; shrinks the chunks while the collector answers 413. */
    val oversizeState = MutableStateFlow<Variant>(Variant.VariantC.INSTANCE)

    /**
     * Holds the last idle-timeout flag received by invoke. As a StateFlow it gives CombinedFlow
     * its current value at once and drops a repeat of the same value.
     */
    private val idleFinished = MutableStateFlow(false)
    /**
     * A replay of one lets a late subscriber, such as CombinedFlow, still get the latest state.
     */
    private val stateFlow = MutableSharedFlow<SendRetryState>(1)
    /**
     * null after a fully successful send, so the next backoff is computed with no previous delay.
     */
    private var lastRetryDelay: Long? = null
    /**
     * The pending retry wait. Any new state cancels it, so at most one wait is running.
     */
    private var retryJob: Job? = null

    /**
     * distinctUntilChanged drops repeated decisions: a second true only starts a send after
     * CombinedFlow has given some other value in between.
     */
    private val timeToSend: Flow<Any?> = CombinedFlow(
        arrayOf(
            commonEventsRepo.notSendEventsCountFlow.distinctUntilChanged(),
            idleFinished,
            stateFlow,
            sessionSource.configFlow,
            messageRepository.observe(),
        ),
        this,
    ).distinctUntilChanged()

    init {
        CoroutineScope(SupervisorJob() + dispatcherProvider.provideDispatcher()).launch {
            // Rows left flagged by a send that never finished are picked up again.
            commonEventsRepo.resetStatusSending()
            // Only a true decision starts a send; any other value has no effect.
            timeToSend.collect { if (it == true) stateFlow.emit(SendRetryState.Sending.instance) }
        }
        CoroutineScope(SupervisorJob() + dispatcherProvider.provideDispatcher()).launch {
            // Emitted before collecting, so the replay cache holds a state from the start and this
            // collector's first item is Idle.
            stateFlow.emit(SendRetryState.Idle.instance)
            // Cancelling first means a Sending or Idle that arrives during a retry wait ends that
            // wait.
            stateFlow.collect { state ->
                retryJob?.cancel()
                when (state) {
                    is SendRetryState.Sending -> runCatching { sendEvents() }
                        .onFailure {
                            Logger.v(TAG, "Send events error:$it")
                            // Wrapped on its own, so a second database failure does not stop the
                            // retry below from being scheduled.
                            runCatching { commonEventsRepo.resetStatusSending() }
                            retryLater(sessionSource.session)
                        }
                    is SendRetryState.Retrying -> retryJob = launch {
                        // The wait runs as a child of this collector's scope and gets the emitter,
                        // so it can reach emitEmitterState when it is done.
                        EventRetryTimeoutJob(state.sendRetryTime, this@EventEmitterImpl).run()
                    }
                }
            }
        }
    }

    /** The clock the retry time is set and waited on. */
    fun getTimeSource(): Clock = systemTimeProvider

    /** Back to idle once a retry wait is over: CombinedFlow then tells whether to send again. */
    suspend fun emitEmitterState(state: SendRetryState) = stateFlow.emit(state)

    /** The idle timeout has passed (true) or was restarted by a new event (false). */
    override suspend fun invoke(flag: Boolean) {
        idleFinished.emit(flag)
    }

    private suspend fun sendEvents() {
        val config = sessionSource.session
        val leftCount = commonEventsRepo.getCount()
        // chunkCount is the number of events per request; oversizeLimit derives it from the
        // oversize state, the config and the stored count.
        val chunkCount = EventUtils.oversizeLimit(oversizeState.value, config, leftCount)
        // countRequest chunks at most: with countRequest 4 and chunkCount 50, up to 200 events are
        // read, and 130 events become chunks of 50, 50 and 30.
        val events = commonEventsRepo.getSendingEventsWithLimit(config.countRequest * chunkCount)
        // With nothing unsent, the emitter goes idle without touching the network or the
        // removed-events batch.
        if (events.isEmpty()) {
            stateFlow.emit(SendRetryState.Idle.instance)
            return
        }
        // Fetched once per send and passed to every enrich call; it is forwarded to sendBatch only
        // if a delivered chunk carried a removed-events marker.
        val removed = sessionsWithRemovedEventsRepo.sendPending()
        val userAgent = autoDataCache.getUserAgent().orEmpty()
        // index == 0 marks only the first event of the whole send, not the first of each chunk.
        // leftCount is the stored total from before this send.
        val enriched = events.mapIndexed { index, event ->
            postCacheEnricher.enrich(event, leftCount, config.cacheLimit, index == 0, removed)
        }
        // These lists are filled from concurrent async blocks, so every write to them happens
        // under synchronized(sent).
        val sent = ArrayList<EmitterEvent>()
        val notSent = ArrayList<EmitterEvent>()
        val oversized = ArrayList<Boolean>()
        // Only tested for null afterwards: it records that some delivered chunk held an event with
        // the marker.
        var removedSentWith: Long? = null
        coroutineScope {
            // All chunks are posted at once. coroutineScope returns only when every async is done,
            // and if one throws, the rest are cancelled and the error reaches the Sending handler.
            enriched.chunked(chunkCount).map { chunk ->
                async {
                    val batch = chunk.map { it.event }
                    val response = messageRepository.fetchMessages(
                        batch.toListMessageRequest(), ArrayList(batch.map { it.eventId }), userAgent
                    )
                    synchronized(sent) {
                        // Each chunk records whether its response index was 413.
                        oversized += response.index == 413
                        if (response.flag) {
                            sent += batch
                            chunk.firstNotNullOfOrNull { it.eventIdWithSessionRemovedEvent }?.let { removedSentWith = it }
                        } else {
                            // A rejected chunk is kept for another try, with its timestamps
                            // shifted by shiftTimestamps.
                            notSent += batch.shiftTimestamps()
                        }
                    }
                }
            }.awaitAll()
        }

        // The state moves on as if oversized only when every chunk got 413. events is non-empty
        // here, so the list is never empty, where all would be true.
        oversizeState.value = EventUtils.nextOversizeState(oversizeState.value, oversized.all { it })
        // Delivered rows are deleted and failed rows written back before every sending flag is
        // cleared, so the next read sees only the rows that are left.
        commonEventsRepo.deleteEvents(ArrayList(sent.map { it.eventId }))
        commonEventsRepo.update(notSent)
        commonEventsRepo.resetStatusSending()
        if (removedSentWith != null) sessionsWithRemovedEventsRepo.sendBatch(removed)
        Logger.v(TAG, "Send events sent/not/total:${sent.size}/${notSent.size}/${events.size}")

        // A single failed chunk among three still schedules a backoff retry; only a send with no
        // failures clears the backoff and leaves the next decision to CombinedFlow.
        if (notSent.isEmpty()) {
            lastRetryDelay = null
            stateFlow.emit(SendRetryState.Idle.instance)
        } else {
            retryLater(config)
        }
    }

    /** Schedules the next send after the backoff delay, which grows from the last one. */
    private suspend fun retryLater(config: Configuration2) {
        // The previous delay, the base timeout and the maximum go to backoffDelay; the result is
        // stored so that the next failure builds on it.
        val delay = EventUtils.backoffDelay(lastRetryDelay, config.sendRetryTimeout, config.sendRetryTimeoutMax)
        lastRetryDelay = delay
        // Retrying carries a key built from the delay and the clock's current reading, which
        // EventRetryTimeoutJob is given to wait on.
        stateFlow.emit(SendRetryState.Retrying(EventUtils.composeKey(delay, systemTimeProvider.now())))
    }

    private companion object {
        /**
         * Matches the tag that AppendEmitter writes, so both emitters' log lines filter together.
         */
        const val TAG = "MTSA_EMITTER"
    }
}
