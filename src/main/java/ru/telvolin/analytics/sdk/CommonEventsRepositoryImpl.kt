/*
 * Stores emitter events through two DAOs, copying fields between EmitterEvent and
 * CommonEventEntity in the same order both ways. Every call catches its own failures: counts and
 * reads log them and return 0 or an empty list, while writes drop them silently. Only addEvent
 * takes the mutex.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

internal class CommonEventsRepositoryImpl(
    private val commonEventDao: CommonEventDao,
    private val sessionWithRemovedEventDao: SessionRemovedEventDao
) : CommonEventsRepository {

    private val mutex = Mutex()

    override suspend fun addEvent(event: EmitterEvent, maxEvents: Int) {
        // Failures are swallowed; the insert and the removed-count updates run under one lock
        runCatching {
            mutex.withLock {
                val result = commonEventDao.insertEventWithLimit(
                    CommonEventEntity(
                        event.event,
                        event.eventId,
                        event.attemptNumber,
                        event.isSending),
                    maxEvents
                )
                // insertEventWithLimit returns pairs of a session id and a count, and each count
                // is added to that session's removed total.
                result.forEach { (sessionId, i) ->
                    sessionWithRemovedEventDao.incrementRemovedCount(sessionId, i)
                }
            }
        }
    }

    /**
     * A failed count reads as 0, which callers cannot tell apart from an empty store.
     */
    override suspend fun getCount(): Int = runCatching { commonEventDao.getEventCount() }
        .onFailure { Logger.e("MTSA_EVENTS_CACHE", "Can't count events", it) }
        .getOrDefault(0)

    override suspend fun getSendingEventsWithLimit(limit: Int): List<EmitterEvent> = runCatching {
        commonEventDao.getSendingEventsWithLimit(limit).map {
            EmitterEvent(it.event, it.eventId, it.attemptNumber, it.isSending)
        }
    }
        .onFailure { Logger.e("MTSA_EVENTS_CACHE", "Parse error", it) }
        .getOrDefault(emptyList())

    override fun getNotSendEventsCountFlow(): Flow<Int> {
        // If the DAO flow fails, a single 0 is emitted and the flow then completes.
        return commonEventDao.getEventCountFlow()
            .catch { emit(0) }
    }

    override suspend fun update(it: List<EmitterEvent>) {
        runCatching {
            // Only the event ids reach the DAO, copied into a new ArrayList.
            commonEventDao.markEventsSent(ArrayList(it.map { it.eventId }))
        }
    }

    override suspend fun resetStatusSending() {
        runCatching {
            commonEventDao.resetSendingState()
        }
    }

    override suspend fun deleteEvents(eventsId: ArrayList<Long>) {
        runCatching {
            commonEventDao.deleteEvents(eventsId)
        }
    }
}
