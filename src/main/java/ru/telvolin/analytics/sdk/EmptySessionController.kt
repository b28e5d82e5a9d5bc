/*
 * Stands in as a no-op WebSessionQueryProvider that logs once when created and answers every query
 * with fixed values.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Empty controller for web session.
 */
internal class EmptySessionController : WebSessionQueryProvider {

    init {
        Logger.v("MTSA_SESSION", "Init empty controller")
    }

    /**
     * Each call builds a new MutableSharedFlow that nothing emits into, so collectors suspend
     * without ever receiving a value.
     */
    override fun getWebSessionUrl(): SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()
    override fun getWebSessionStatus(): SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()

    /**
     * Returns -1 whatever the session id and route are.
     */
    override fun getWebSessionQueryItem(sessionId: String, deeplinkRoute: String): Int? {
        return -1
    }

    override suspend fun getWebSessionQueryItemAsync(paramName: String): String? {
        return ""
    }

    override fun getWebSessionQueryItemBlocking(url: String): String? {
        return ""
    }

    override suspend fun updateWebSession(forceChange: Boolean): SessionData {
        return SessionData()
    }
}
