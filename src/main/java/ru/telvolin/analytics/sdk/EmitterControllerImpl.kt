package ru.telvolin.analytics.sdk

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Класс управления цикладом обработки событий
 */
class EmitterControllerImpl(
    private val eventEmitter: FlagCallback,
    private val errorEmitter: FlagCallback,
    private val ecommerceEmitter: FlagCallback,
    private val commonEventsRepo: CommonEventsRepository,
    private val errorEventsRepo: AutoDataRepository,
    private val ecommerceEventsRepo: EventDao,
    private val configProvider: SessionSource,
    private val dispatchers: DispatcherProvider,
    private val elapsedTimeSource: ElapsedRealtimeClock,
) : EventStorage {

    /**
     * Flow событий к добавлению в БД
     */
    private val appendEventsFlow = MutableSharedFlow<EventPayload>()

    /**
     * Job для учета периода бездействия
     */
    private var idleJob: Job? = null

    init {
        Log.v("MTSA_EMITTER", "Init")
        initAppendEventsFlow()
        Log.v("MTSA_EMITTER", "Init complete")
    }

    /**
     * Инициализирует поток добавления события в БД
     */
    private fun initAppendEventsFlow() {
        // This scope is never cancelled here, so the collector stays active for the life of the
        // process. Events are stored one at a time, in arrival order.
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            appendEventsFlow.collect {
                // Each event resets the idle timer, so the idle period is counted from the latest
                // event.
                restartIdleJob()
                val emitterEvent = EmitterEvent(it)
                val eventType = it.mmEvent.type
                Logger.d("MTSA_EMITTER", "On event, type:$eventType")
                // Each type group goes to its own store, with its storage limit read from the
                // current session.
                when (eventType) {
                    "ecommerce_ga4",
                    "ecommerce_ua",
                    -> {
                        ecommerceEventsRepo.updateAttempts(
                            emitterEvent,
                            configProvider.getSession().cacheLimit
                        )
                    }

                    "error",
                    "custom_error",
                    "sdk_error",
                    -> {
                        errorEventsRepo.updateEvent(
                            emitterEvent,
                            configProvider.getSession().errorsStorageLimit
                        )
                    }

                    else -> {
                        commonEventsRepo.updateAttempts(
                            emitterEvent,
                            configProvider.getSession().eventStorageLimit
                        )
                    }
                }
            }
        }
    }

    private suspend fun restartIdleJob() {
        Logger.v("MTSA_EMITTER", "Restart idle job")
        // Waits for the previous idle job to finish, so at most one idle job runs at a time.
        idleJob?.cancelAndJoin()
        idleJob =
            CoroutineScope(Job() + dispatchers.provideDispatcher()).launch { IdleTimeoutJob(this@EmitterControllerImpl) }
        idleJob?.start()
    }

    /**
     * Добавляет событие в БД для периодической отправки
     * */
    override suspend fun saveEvent(event: EventPayload) {
        // The flow has no buffer, so emit suspends until the collector is ready for the event.
        appendEventsFlow.emit(event)
    }

}
