/*
 * Room data access for the outbox_table event queue: new events are inserted under a storage cap
 * that evicts the oldest rows first, batches are picked and flagged as sending, and attempt_number
 * marks which rows a send has already passed through. getSendingEventsWithLimit and
 * insertEventWithLimit wrap several queries in one transaction, so selection and flagging, or
 * eviction and insertion, happen together.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

@Dao
interface CommonEventDao {
    /**
     * Picks unflagged rows whose attempt_number differs from that of the newest row (largest
     * event_id); on an empty table last_num has no row, so the cross join returns nothing.
     */
    @Query(
        """
        WITH last_num AS (
            SELECT attempt_number
            FROM outbox_table
            WHERE event_id = (SELECT MAX(event_id) FROM outbox_table)
        )
        SELECT o.event_id, o.event_string, o.attempt_number FROM outbox_table o
        CROSS JOIN last_num l
        WHERE o.is_sending = 0 AND o.attempt_number <> l.attempt_number
        LIMIT :limit
    """,
    )
    suspend fun getEventsByLimit(limit: Int): List<CommonEventEntity>

    /**
     * Flags the selected ids as sending in the same transaction and returns copies with isSending
     * already true, so the list matches the stored state.
     */
    @Transaction
    suspend fun getSendingEventsWithLimit(limit: Int): List<CommonEventEntity> =
        getEventsByLimit(limit).map { it.copy(isSending = true) }.also { updateSendingState(ArrayList(it.map { it.eventId })) }

    @Query("SELECT COUNT(*) FROM outbox_table")
    suspend fun getEventCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceEvent(event: CommonEventEntity)

    /**
     * A listed id whose attempt_number equals the table-wide maximum is kept rather than deleted.
     */
    @Query("DELETE FROM outbox_table WHERE event_id IN (:eventIds) AND attempt_number <> (SELECT MAX(attempt_number) FROM outbox_table)")
    suspend fun deleteEvents(eventIds: ArrayList<Long>)

    /**
     * Moves the given rows to one above the current highest attempt_number, setting them apart
     * from rows still at the older number.
     */
    @Query("UPDATE outbox_table SET attempt_number = (SELECT attempt_number + 1 FROM outbox_table ORDER BY attempt_number DESC LIMIT 1) WHERE event_id IN (:eventIds)")
    suspend fun markEventsSent(eventIds: ArrayList<Long>)

    @Transaction
    suspend fun insertEventWithLimit(event: CommonEventEntity, eventStorageLimit: Int): HashMap<String, Int> {
        val removedEventsMap = HashMap<String, Int>()
        // Makes room for the new row: with limit 3000 and 3000 stored rows this gives 1, so one
        // row is evicted and the count stays 3000 after the insert.
        val numberForDeletion = getEventCount() - (eventStorageLimit - 1)
        if (numberForDeletion > 0) {
            repeat(abs(numberForDeletion)) {
                val deletedEvent = deleteAndReturnEventWithSmallestId()
                deletedEvent?.let {
                    // обрабатываем удаленное событие
                    val sessionId = it.event.meta.session.sessionId
                    // Counts evicted events per session id; the map is returned so callers can
                    // report which sessions lost events.
                    removedEventsMap[sessionId] = (removedEventsMap[sessionId] ?: 0) + 1
                }
            }
        }
        replaceEvent(event = event)
        return removedEventsMap
    }

    @Delete
    suspend fun deleteEvent(commonEventEntity: CommonEventEntity)

    @Query("UPDATE outbox_table SET is_sending = 1 WHERE event_id IN (:eventIds)")
    suspend fun updateSendingState(eventIds: ArrayList<Long>)

    /**
     * Smallest event_id is treated as the oldest event, which is what eviction removes.
     */
    @Query("SELECT * FROM outbox_table WHERE event_id = (SELECT MIN(event_id) FROM outbox_table)")
    suspend fun getEventWithSmallestId(): CommonEventEntity?

    @Transaction
    suspend fun deleteAndReturnEventWithSmallestId(): CommonEventEntity? {
        return getEventWithSmallestId()?.also {
            deleteEvent(commonEventEntity = it)
        }
    }

    /**
     * Room re-emits the count whenever outbox_table changes.
     */
    @Query("SELECT COUNT(*) FROM outbox_table")
    fun getEventCountFlow(): Flow<Int>

    suspend fun insertEvent(event: CommonEventEntity)

    suspend fun resetSendingState()
}
