/*
 * Room DAO contract for session rows: store one row, read back the latest.
 */
package ru.telvolin.analytics.sdk

/** The session table: one row per device session count. */
interface SessionDao {
    suspend fun insert(session: SessionEntity)

    /**
     * Null when no session has been stored.
     */
    suspend fun getLastSession(): SessionEntity?
}
