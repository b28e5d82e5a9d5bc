/*
 * Moves session records with removed events between storage and callers: sendPending reads DAO
 * rows as SessionWithRemovedEvent, and sendBatch maps records back into entities for insertion.
 * Storage errors in both are logged and swallowed.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Репозиторий сессий с удаленными из БД событиями.
 */
internal class SessionsWithRemovedEventsRepositoryImpl(sessionWithRemovedEventDao: SessionRemovedEventDao) :
    BatchSender {

    private val dao = sessionWithRemovedEventDao

    override suspend fun sendPending(): List<SessionWithRemovedEvent> {
        // On failure the caller gets an empty list, so a storage error looks the same as having no
        // rows.
        return runCatching {
            dao.countAll().map { it.toSessionWithRemovedEvent() }
        }.onFailure {
            Logger.v(TAG, "RemovedEvents get all error:$it")
        }.getOrDefault(emptyList())
    }

    override suspend fun sendBatch(list: List<SessionWithRemovedEvent>) {
        runCatching {
            dao.insertAll(list.map { it.toSessionWithRemovedEventEntity() })
        }.onFailure {
            Logger.v(TAG, "RemovedEvents remove by id error:$it")
        }
    }

    companion object {
        private const val TAG = "MTSA_SESSION"
    }
}
