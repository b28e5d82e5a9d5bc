/*
 * Declares storage for per-session counts of removed ecommerce items. Default methods build
 * lookups and counter updates on top of the find, save and delete operations. Each update reads
 * the stored row first, then saves or deletes it.
 */
package ru.telvolin.analytics.sdk

interface SessionWithRemovedEcommerceDao {

    suspend fun findSession(sessionId: String): SessionWithRemovedEcommerceEntity?

    suspend fun loadSessions(): List<SessionWithRemovedEcommerceEntity>

    suspend fun saveSession(session: SessionWithRemovedEcommerceEntity)

    suspend fun deleteSession(session: SessionWithRemovedEcommerceEntity)

    /**
     * Sessions without a stored row are skipped, so the result may be shorter than the id list.
     */
    suspend fun findSessions(sessionIds: List<String>): List<SessionWithRemovedEcommerceEntity> =
        sessionIds.mapNotNull { findSession(it) }

    suspend fun incrementRemovedCount(sessionId: String, count: Int) {
        val existSession = findSession(sessionId)
        val session = if (existSession != null) {
            // copy adds to the existing count and keeps the other fields. A missing session gets a
            // new row with count as its total.
            existSession.copy(countRemoved = existSession.countRemoved + count)
        } else {
            SessionWithRemovedEcommerceEntity(
                sessionId = sessionId,
                countRemoved = count
            )
        }
        saveSession(session)
    }

    suspend fun decrementRemovedCount(sessions: List<SessionWithRemovedEcommerceEntity>) {
        for (session in sessions) {
            val existSession = findSession(session.sessionId) ?: continue
            // Subtracts the given count from the stored one. Zero or below deletes the row, e.g.
            // stored 3 minus 5 deletes, while stored 5 minus 3 saves 2. Missing sessions are
            // skipped.
            val countRemoved = existSession.countRemoved - session.countRemoved
            if (countRemoved <= 0) {
                deleteSession(existSession)
            } else {
                saveSession(
                    SessionWithRemovedEcommerceEntity(
                        sessionId = existSession.sessionId,
                        sessionIndex = existSession.sessionIndex,
                        countRemoved = countRemoved
                    )
                )
            }
        }
    }
}
