/*
 * Stores error events for the emitter through ErrorEventDao, mapping between EmitterEvent and
 * ErrorEventEntity with the same four fields in both directions. Every DAO call is guarded, so
 * storage failures never reach the caller. Reads log the failure and fall back to 0 or an empty
 * list, and writes are swallowed by runCatching. addEvent also links a stored event to its cached
 * crash file.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.telvolin.analytics.sdk.logger.Logger

internal class ErrorEventsRepositoryImpl(
    private val errorEventDao: ErrorEventDao,
    private val cachedCrashesSource: CachedCrashesSource
) : AutoDataRepository {

    override fun getNotSendEventsCountFlow(): Flow<Int> {
        // If the DAO flow throws, a single 0 is emitted and the flow then completes instead of
        // rethrowing.
        return errorEventDao.observeErrorEvents().catch {
            emit(0)
        }
    }

    override suspend fun getCount(): Int {
        return try {
            errorEventDao.countEvents()
        } catch (t: Throwable) {
            Logger.e("MTSA_ERRORS_CACHE", "Can't count errors", t)
            0
        }
    }

    override suspend fun getSendingEvents(): List<EmitterEvent> {
        return try {
            errorEventDao.getSendingEvents().map {
                EmitterEvent(it.event, it.eventId, it.attemptNumber, it.isSending)
            }
        } catch (t: Throwable) {
            Logger.e("MTSA_ERRORS_CACHE", "parse error", t)
            emptyList()
        }
    }

    override suspend fun addEvent(event: EmitterEvent, limit: Int) {
        // Failures are ignored silently
        runCatching {
            // The crash file name travels inside the event's content map; a non-String value reads
            // as null, and the key is removed before the entity is built, so the stored event no
            // longer carries it.
            val crashFileName = event.event.mmEvent.contentObject["ma_cr_fn"] as? String
            if (crashFileName != null) event.event.mmEvent.contentObject.remove("ma_cr_fn")

            val errorEventEntity = ErrorEventEntity(event.event, event.eventId, event.attemptNumber, event.isSending)
            errorEventDao.insertWithLimitDefault(errorEventEntity, limit)
            // The crash file is marked sent once its event is stored; a throwing insert leaves it
            // unmarked.
            if (!crashFileName.isNullOrEmpty()) {
                cachedCrashesSource.deleteFile(crashFileName)
            }
        }
    }

    override suspend fun update(events: List<EmitterEvent>) {
        runCatching {
            val entityToUpdate = events.map {
                ErrorEventEntity(it.event, it.eventId, it.attemptNumber, it.isSending)
            }
            errorEventDao.updateEvents(entityToUpdate)
        }
    }

    override suspend fun resetStatusSending() {
        runCatching {
            errorEventDao.resetSendingState()
        }
    }

    override suspend fun deleteSentEvents(events: ArrayList<Long>) {
        runCatching {
            errorEventDao.deleteSentEvents(events)
        }
    }
}
