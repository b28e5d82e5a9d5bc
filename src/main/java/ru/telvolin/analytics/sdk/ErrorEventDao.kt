package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

interface ErrorEventDao {
    fun observeErrorEvents(): Flow<Int>

    suspend fun getSendingEvents(): List<ErrorEventEntity>

    suspend fun markAsSending(ids: List<Long>)

    suspend fun countEvents(): Int

    suspend fun deleteOldestEvent()

    suspend fun updateEvents(events: List<ErrorEventEntity>)

    suspend fun deleteSentEvents(ids: List<Long>)

    suspend fun clearEvents()

    suspend fun resetSendingState()

    suspend fun insertEvent(event: ErrorEventEntity)

    // Flags the events as being sent and stores that flag for their ids
    suspend fun getSendingEventsDefault(): List<ErrorEventEntity> {
        // The caller gets the copies with isSending set. markAsSending runs even when the list is
        // empty.
        return getSendingEvents()
            .map { it.copy(isSending = true) }
            .also { events -> markAsSending(events.map { it.eventId }) }
    }

    // Drops the oldest events so that at most `limit` remain after the insert
    suspend fun insertWithLimitDefault(event: ErrorEventEntity, limit: Int) {
        val count = countEvents()
        // With 10 stored and limit 10, toRemove is 1: one delete, then the insert leaves 10.
        // Counts below the limit delete nothing.
        val toRemove = count - (limit - 1)
        if (toRemove > 0) {
            for (i in 0 until abs(toRemove)) {
                // Each call removes one row, so the loop runs toRemove times.
                deleteOldestEvent()
            }
        }
        insertEvent(event)
    }

}
