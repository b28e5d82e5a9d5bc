package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for working with the [SessionWithRemovedEventEntity] table.
 */
@Dao
interface SessionRemovedEventDao {

    /**
     * Retrieves the session with the specified ID.
     * @param sessionId the unique identifier of the session.
     * @return the session with the specified ID, or `null` if such a session does not exist.
     */
    @Query("SELECT * FROM removed_sessions WHERE session_id = :sessionId LIMIT 1")
    suspend fun findSessionById(sessionId: String): SessionWithRemovedEventEntity?

    /**
     * Inserts the session into the database, replacing a stored session with the same ID.
     * @param session the session.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSession(session: SessionWithRemovedEventEntity)

    /**
     * Deletes the session from the database.
     * @param session the session.
     */
    @Delete
    suspend fun deleteSession(session: SessionWithRemovedEventEntity)

    /**
     * Returns all records in the sessions table.
     * @return list of records.
     */
    @Query("SELECT * FROM removed_sessions")
    suspend fun countAll(): List<SessionWithRemovedEventEntity>

    /**
     * Increments the counter of removed events for the specified session.
     *
     * @param sessionId the session ID for which the counter should be increased.
     * @param increment the number by which the counter should be increased.
     */
    suspend fun insertAll(sessions: List<SessionWithRemovedEventEntity>) = sessions.forEach { upsertSession(it) }

    suspend fun incrementRemovedCount(sessionId: String, increment: Int) {
        val existingSession = findSessionById(sessionId)

        // An existing row keeps its sessionIndex and gains the increment, e.g. 4 stored plus 2
        // gives 6.
        if (existingSession != null) {
            // REPLACE on the same session ID overwrites the stored row instead of adding one.
            upsertSession(
                SessionWithRemovedEventEntity(
                    sessionId = existingSession.sessionId,
                    sessionIndex = existingSession.sessionIndex,
                    countRemoved = existingSession.countRemoved + increment
                )
            )
        } else {
            // A first increment creates the row with the entity's default sessionIndex and the
            // increment as its count.
            upsertSession(
                SessionWithRemovedEventEntity(
                    sessionId = sessionId,
                    countRemoved = increment
                )
            )
        }
    }

    /**
     * Reduces the counter of removed events for the sessions specified in [sessionsEntity].
     * A session whose counter drops to zero or below is deleted.
     * @param sessionsEntity list sessions containing the identifiers of the sessions for which the count should be reduced.
     */
    suspend fun decrementRemovedCount(sessionsEntity: List<SessionWithRemovedEventEntity>) {
        // Sessions with no stored row are skipped; nothing is created for them.
        sessionsEntity.forEach { sessionFromParam ->
            findSessionById(sessionFromParam.sessionId)?.let { existingSession ->
                val updatedCount = existingSession.countRemoved - sessionFromParam.countRemoved
                // Rows never keep a zero or negative count; 3 stored minus 5 deletes the row.
                if (updatedCount <= 0) {
                    deleteSession(existingSession)
                } else {
                    val updatedSession = SessionWithRemovedEventEntity(
                        sessionId = existingSession.sessionId,
                        sessionIndex = existingSession.sessionIndex,
                        countRemoved = updatedCount
                    )
                    // Rewritten with the same ID and sessionIndex, only the count changes.
                    upsertSession(updatedSession)
                }
            }
        }
    }
}
