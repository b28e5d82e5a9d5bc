/*
 * Room data-access interface for the events table that queues events, keeps the table under a size
 * cap and hands out batches for sending. insertEventWithLimit runs as one transaction: it counts
 * rows, evicts smallest-id rows through deleteAndReturnEventWithSmallestId until the new row fits,
 * inserts the row, and reports how many rows were evicted per session. getSendingEventsWithLimit
 * reads a batch and then passes that batch's ids to markEventsSending.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

@Dao
interface EcommerceEventDao {

    @Query("SELECT events.*  FROM events " +
            "LEFT JOIN event_status ON events.event_id=event_status.event_id " +
            "WHERE event_event_type=0 AND event_status.status=0 LIMIT 1")
    fun observeNotSendingEventCount(): Flow<Int>

    @Query("DELETE FROM events WHERE event_id IN (:eventsIds)")
    suspend fun deleteEventsByIds(eventsIds: ArrayList<Long>)

    @Insert
    suspend fun updateEvents(events: ArrayList<EcommerceEventEntity>)

    @Delete
    suspend fun deleteAll()

    @Query("SELECT * FROM events WHERE event_status==1  LIMIT :limit")
    suspend fun getNotSendingEventsWithLimit(limit: Int): List<EcommerceEventEntity>

    suspend fun getSendingEventsWithLimit(limit: Int): List<EcommerceEventEntity> {
        // Each row is copied with the fourth constructor argument set to true; the rows read from
        // the database are not returned as-is.
        val events = getNotSendingEventsWithLimit(limit).map { event -> EcommerceEventEntity(event.event, event.eventId, event.attemptNumber, true) }
        markEventsSending(ArrayList(events.map { it.eventId }))
        return events
    }

    @Insert
    suspend fun insertEvent(event: EcommerceEventEntity)

    @Transaction
    suspend fun insertEventWithLimit(event: EcommerceEventEntity, eventsLimit: Int): HashMap<String, Int> {
        val eventsCountByTs = HashMap<String, Int>()
        val eventsCount = getEventCount()

        // Drop the oldest events so the new one fits into the limit, counting the dropped ones per session
        if (eventsCount - eventsLimit + 1 > 0) {
            for (i in 0 until abs(eventsCount - eventsLimit + 1)) {
                val mmEvent = deleteAndReturnEventWithSmallestId()
                if (mmEvent != null) {
                    // Counts evictions per sessionId, so the returned map is empty when nothing
                    // was evicted.
                    eventsCountByTs[mmEvent.event.meta.session.sessionId] =
                        (eventsCountByTs[mmEvent.event.meta.session.sessionId] ?: 0) + 1
                }
            }
        }
        insertEvent(event)

        return eventsCountByTs
    }

    /**
     * On an empty table min() is NULL, no row matches, and the method returns null.
     */
    @Query("SELECT * FROM events WHERE event_id IN (SELECT min(event_id) FROM events)")
    suspend fun getEventWithSmallestId(): EcommerceEventEntity?

    @Delete
    suspend fun deleteEvent(event: EcommerceEventEntity)

    @Transaction
    suspend fun deleteAndReturnEventWithSmallestId(): EcommerceEventEntity? {
        // Reading and deleting share one transaction, so the returned row is exactly the one
        // removed; on an empty table nothing is deleted and null is returned.
        val event = getEventWithSmallestId()
        event?.let {
            deleteEvent(it)
            return it
        }
        return null
    }

    @Query("SELECT * FROM events WHERE event_id IN (SELECT max(event_id) FROM events)")
    suspend fun markEventsSending(eventsIds: ArrayList<Long>)

    suspend fun resetSendingState()

    @Query("SELECT count(*) FROM events")
    suspend fun getEventCount(): Int
}
