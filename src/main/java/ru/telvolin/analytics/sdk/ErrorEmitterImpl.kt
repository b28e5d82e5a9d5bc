/*
 * Uploads stored error events and drives retries through a small state machine. A combined flow of
 * unsent count, sending flag, current state, config and network signals emits Sending when its
 * Boolean result turns true. The state collector reacts to Sending by starting an upload job. The
 * upload's outcome emits Idle on success or an empty queue, or Retrying with a backed-off time on
 * failure, which schedules a delayed retry job.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger

internal class ErrorEmitterImpl(
    private val errorsRepository: AutoDataRepository,
    private val autoDataRepositoryCache: SettingsStore,
    private val postCacheEnricher: PostCacheEnricher,
    private val networkRepository: MessageRepository,
    private val configProvider: SessionSource,
    private val dispatchers: DispatcherProvider,
    private val timeSource: Clock
) : FlagCallback {

    /**
     * Set through invoke and starts true; as a StateFlow it passes on only changed values.
     */
    private val sendingState = MutableStateFlow(true)
    /**
     * Replay of one lets the state collector receive the Idle emitted just before it starts
     * collecting; with no extra buffer, emit suspends for slow collectors instead of dropping
     * states.
     */
    private val stateEvents =
        MutableSharedFlow<SendRetryState>(1, 0, BufferOverflow.SUSPEND)
    private var collectJob: Job? = null
    private var retryJob: Job? = null
    /**
     * Holds the last backoff delay, not an absolute time; it is the base for the next delay and is
     * cleared to null once an upload ends without failures.
     */
    private var retryTimeMillis: Long? = null
    private val eventsFlow = stateEvents.asSharedFlow()
    /**
     * The current state is itself an input, so each state change can produce a new result;
     * distinctUntilChanged lets only changes through, so Sending is emitted again only after the
     * result has left true and returned.
     */
    private val errorsFlow = CombinedFlow2(
        listOf(
            errorsRepository.notSendEventsCountFlow.distinctUntilChanged(),
            sendingState,
            eventsFlow,
            configProvider.getConfigFlow(),
            networkRepository.observe()
        ).toList().toTypedArray()
    ).distinctUntilChanged()

    init {
        Logger.v("SDKX_EMITTER", "Init errors emitter start")
        launchTimeToSendMonitoring()
        launchStateMonitoring()
        Logger.v("SDKX_EMITTER", "Init errors emitter complete")
    }

    private fun launchErrorsCollector(): Job {
        val dispatcher = dispatchers.provideDispatcher()
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        return scope.launch {
            val errors = errorsRepository.getSendingEvents().map {
                postCacheEnricher.enrich(it, configProvider.getSession().cacheLimit).event
            }
            // An empty queue makes no request; the null response yields no sent and no not-sent
            // events, so the state returns to Idle.
            val response = if (errors.isEmpty()) null else networkRepository.fetchMessages(
                errors.toListMessageRequest(), ArrayList(errors.map { it.eventId }), autoDataRepositoryCache.getUserAgent().orEmpty()
            )
            // Example: three events and a response whose flag is false give no sent events and
            // three timestamp-shifted not-sent events, leading to Retrying; a true flag deletes
            // all three and goes Idle.
            val sent = if (response?.flag == true) errors else emptyList()
            val notSent = if (response == null || response.flag) emptyList() else errors.shiftTimestamps()
            sendErrorsOnComplete(errors, sent, notSent)
            updateEmitterState(notSent.isEmpty())
        }
    }

    private fun launchTimeToSendMonitoring() {
        val dispatcher = dispatchers.provideDispatcher()
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        scope.launch {
            errorsRepository.resetStatusSending()
            errorsFlow.collect { timeToSend: Boolean ->
                Logger.v("SDKX_EMITTER", "Collect TimeToSendErrors:$timeToSend")
                if (timeToSend) {
                    emitState(SendRetryState.Sending.instance)
                }
            }
        }
    }

    /**
     * The value becomes one of the combined inputs and may trigger a send.
     */
    override suspend fun invoke(awaiting: Boolean) {
        sendingState.emit(awaiting)
    }

    private fun launchStateMonitoring() {
        val dispatcher = dispatchers.provideDispatcher()
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        scope.launch {
            stateEvents.emit(SendRetryState.Idle.instance)
            eventsFlow.collect { state ->
                Logger.v("SDKX_EMITTER", "Collect ErrorsEmitterState:${state.javaClass.simpleName}")
                // Every collected state, Idle included, cancels a pending retry, so a new Sending
                // replaces a scheduled one.
                retryJob?.cancel()
                when (state) {
                    is SendRetryState.Sending -> {
                        // Any previous upload job is cancelled before a new one is launched.
                        collectJob?.cancel()
                        collectJob = launchErrorsCollector()
                        collectJob?.start()
                    }
                    is SendRetryState.Retrying -> {
                        collectJob?.cancel()
                        retryJob = scheduleRetry(state.sendRetryTime)
                        retryJob?.start()
                    }
                    else -> {}
                }
            }
        }
    }

    internal suspend fun emitState(state: SendRetryState) {
        stateEvents.emit(state)
    }

    /** The clock the retry time is set and waited on. */
    fun getTimeSource(): Clock = timeSource

    private suspend fun updateEmitterState(awaiting: Boolean) {
        if (awaiting) {
            retryTimeMillis = null
            Logger.v("SDKX_EMITTER", "Update errors emitter state:Awaiting")
            emitState(SendRetryState.Idle.instance)
        } else {
            // The delay builds on the previous delay, bounded by the session's minimum and
            // maximum retry delay.
            val delay = EventUtils.backoffDelay(
                retryTimeMillis,
                configProvider.getSession().sendRetryTimeout,
                configProvider.getSession().sendRetryTimeoutMax
            )
            // Storing the delay rather than this time lets the next failure build on it.
            val nextRetryTime = EventUtils.composeKey(delay, timeSource.now())
            retryTimeMillis = delay
            Logger.v("SDKX_EMITTER", "Update errors emitter state:Retrying, time:$nextRetryTime")
            emitState(SendRetryState.Retrying(nextRetryTime))
        }
    }

    private fun scheduleRetry(sendRetryTime: Long): Job {
        val dispatcher = dispatchers.provideDispatcher()
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        return scope.launch {
            RetryTimeoutJob(sendRetryTime, this@ErrorEmitterImpl).execute()
        }
    }

    /**
     * Sent events are deleted by id and failed ones written back; events in neither list are
     * computed as lost and also written back, and only then is the sending status reset.
     */
    private suspend fun sendErrorsOnComplete(
        totalErrors: List<EmitterEvent>,
        sentErrors: List<EmitterEvent>,
        notSentErrors: List<EmitterEvent>
    ) {
        errorsRepository.deleteSentEvents(ArrayList(sentErrors.map { it.eventId }))
        errorsRepository.update(notSentErrors)
        val lost = EventUtils.filterUnsent(totalErrors, sentErrors, notSentErrors)
        errorsRepository.update(lost)
        errorsRepository.resetStatusSending()
        Logger.v(
            "SDKX_EMITTER",
            "Send errors sent/not/lost/total:" +
                    "${sentErrors.size}/${notSentErrors.size}/${lost.size}/${totalErrors.size}"
        )
    }
}
