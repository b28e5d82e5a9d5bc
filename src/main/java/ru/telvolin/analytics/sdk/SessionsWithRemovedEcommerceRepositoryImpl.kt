/*
 * Implements EventsFlusher over the removed-e-commerce DAO, mapping entities to domain objects on
 * read and back to entities on write. Both methods absorb failures after a verbose log. A failed
 * read yields an empty list, and a failed decrement leaves the counts as they were.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Counts of e-commerce events dropped for the storage limit, per session: read before a send, and
 * taken off once the batch reporting them was delivered.
 */
internal class SessionsWithRemovedEcommerceRepositoryImpl(
    private val dao: SessionWithRemovedEcommerceDao,
) : EventsFlusher {

    override suspend fun flush(): List<SessionWithRemovedEvent> = runCatching {
        dao.loadSessions().map { it.toDomain() }
    }.onFailure { Logger.v(TAG, "RemovedEcommerce get all error:$it") }.getOrDefault(emptyList())

    /**
     * The list is mapped and handed to the DAO as it is, including when it is empty.
     */
    override suspend fun flush(list: List<SessionWithRemovedEvent>) {
        runCatching {
            dao.decrementRemovedCount(list.map { it.toEntity() })
        }.onFailure { Logger.v(TAG, "RemovedEcommerce remove error:$it") }
    }

    private companion object {
        const val TAG = "MTSA_SESSION"
    }
}
