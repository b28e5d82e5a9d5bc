/*
 * Sorts each incoming event into one of three stores by its event type, each with a storage limit
 * taken from the current session. saveEvent emits into a shared flow with no buffer, so the call
 * suspends until the collector started in init takes the event. Every received event first
 * restarts the idle timer, so idleJob always holds the timer for the latest event.
 */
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
    internal val eventEmitter: FlagCallback,
    internal val errorEmitter: FlagCallback,
    internal val ecommerceEmitter: FlagCallback,
    private val commonEventsRepo: CommonEventsRepository,
    private val errorEventsRepo: AutoDataRepository,
    private val ecommerceEventsRepo: EventDao,
    internal val configProvider: SessionSource,
    private val dispatchers: DispatcherProvider,
    internal val elapsedTimeSource: ElapsedRealtimeClock,
) : EventStorage {

    /**
     * Flow событий к добавлению в БД
     */
    private val appendEventsFlow = MutableSharedFlow<InternalEvent>()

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
        // A standalone scope whose job is not kept, so the collector runs for as long as the
        // dispatcher lets it, and a failure in it does not cancel anything else.
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            appendEventsFlow.collect {
                // Awaited before the event is stored, so the idle countdown is already reset when
                // the event reaches storage.
                restartIdleJob()
                val emitterEvent = EmitterEvent(it)
                val eventType = it.mmEvent.eventType
                Logger.d("MTSA_EMITTER", "On event, type:$eventType")
                // For example, "custom_error" goes to errorEventsRepo under errorsStorageLimit,
                // and any type not listed goes to commonEventsRepo under eventStorageLimit.
                when (eventType) {
                    "ecommerce_ga4",
                    "ecommerce_ua",
                    -> {
                        ecommerceEventsRepo.addEvent(
                            emitterEvent,
                            configProvider.getSession().cacheLimit
                        )
                    }

                    "error",
                    "custom_error",
                    "sdk_error",
                    -> {
                        errorEventsRepo.addEvent(
                            emitterEvent,
                            configProvider.getSession().errorsStorageLimit
                        )
                    }

                    else -> {
                        commonEventsRepo.addEvent(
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
        // Waits until the old timer has actually stopped, so two idle timers never run at once.
        idleJob?.cancelAndJoin()
        idleJob =
            CoroutineScope(Job() + dispatchers.provideDispatcher()).launch { IdleTimeoutJob(this@EmitterControllerImpl).restartIdleJob() }
        idleJob?.start()
    }

    /**
     * Добавляет событие в БД для периодической отправки
     * */
    override suspend fun saveEvent(event: InternalEvent) {
        // Suspends until the collector receives the event; with no subscriber yet, the event is
        // dropped.
        appendEventsFlow.emit(event)
    }

}
