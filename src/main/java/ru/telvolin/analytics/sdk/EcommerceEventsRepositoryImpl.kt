/*
 * Stores emitter events as EcommerceEventEntity rows through ecommerceEventDao, copying the same
 * four fields between EmitterEvent and the entity in both directions. Inserts run under a mutex
 * with a size limit, and the counts of rows dropped per session are added through
 * sessionWithRemovedEcommerceDao. Failures are swallowed: writes silently do nothing, counts fall
 * back to 0 and reads fall back to an empty list.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

class EcommerceEventsRepositoryImpl(
    private val ecommerceEventDao: EcommerceEventDao,
    private val sessionWithRemovedEcommerceDao: SessionWithRemovedEcommerceDao,
) : EventDao {

    /**
     * Serializes addEvent calls on this instance so one call's limited insert and counter updates
     * don't interleave with another's.
     */
    private val mutex = Mutex()

    override suspend fun addEvent(event: EmitterEvent, limit: Int) {
        // A failed counter update is also discarded, even after the insert has already succeeded.
        runCatching {
            mutex.withLock {
                val deletedEvents = ecommerceEventDao.insertEventWithLimit(
                    EcommerceEventEntity(event.event, event.eventId, event.attemptNumber, event.isSending),
                    limit
                )
                // Events dropped to respect the limit are counted per session.
                deletedEvents.forEach { (sessionId, count) ->
                    sessionWithRemovedEcommerceDao.incrementRemovedCount(sessionId, count)
                }
            }
        }
    }

    override suspend fun getCount(): Int = try {
        ecommerceEventDao.getEventCount()
    } catch (t: Throwable) {
        Logger.e("MTSA_EVENTS_CACHE", "Can't count events", t)
        0
    }

    override suspend fun getSendingEventsWithLimit(eventLimit: Int): List<EmitterEvent> = try {
        ecommerceEventDao.getSendingEventsWithLimit(eventLimit)
            .map {
                EmitterEvent(it.event, it.eventId, it.attemptNumber, it.isSending)
            }
    } catch (t: Throwable) {
        Logger.e("MTSA_EVENTS_CACHE", "Parse error", t)
        emptyList()
    }

    /**
     * If the observed flow fails, a single 0 is emitted and the flow then completes.
     */
    override fun getNotSendEventsCountFlow(): Flow<Int> = ecommerceEventDao.observeNotSendingEventCount()
        .catch { emit(0) }

    override suspend fun update(events: List<EmitterEvent>) {
        runCatching {
            ecommerceEventDao.updateEvents(
                ArrayList(events.map { EcommerceEventEntity(it.event, it.eventId, it.attemptNumber, it.isSending) })
            )
        }
    }

    override suspend fun resetStatusSending() {
        runCatching {
            ecommerceEventDao.resetSendingState()
        }
    }

    override suspend fun deleteByIds(ids: ArrayList<Long>) {
        runCatching {
            ecommerceEventDao.deleteEventsByIds(ids)
        }
    }

}
