/*
 * Keeps the current session id and requested web URLs in replaying shared flows, and forwards
 * lifecycle changes to the repository. Construction launches two collectors, each in its own
 * SupervisorJob scope on the provided dispatcher. One copies non-null session ids from repository
 * settings into the id flow. The other passes each lifecycle value to fetchConfig. The web query
 * calls publish the URL, then compute the query item on the provided dispatcher, either blocking
 * or suspending.
 */
package ru.telvolin.analytics.sdk

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.logger.Logger

internal class SessionControllerImpl(
    private val dispatchers: DispatcherProvider,
    systemCurrentTimeSource: SystemTimeProvider,
    internal val sessionRepository: ConfigRepository,
    private val lifecycle: EnabledSource,
) : WebSessionQueryProvider {
    internal val timeSource: Clock = systemCurrentTimeSource

    /**
     * replay = 1 gives late collectors the current session id. When the buffer is full, the oldest
     * value is dropped rather than suspending emit.
     */
    private val sessionIdFlowMutable: MutableSharedFlow<String> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val sessionIdFlow = this.sessionIdFlowMutable.asSharedFlow()

    /**
     * When a slow collector fills the buffer, the incoming URL is discarded instead of suspending
     * emit, the reverse of the session flow.
     */
    private val webQueryFlowMutable: MutableSharedFlow<String> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    private val webQueryFlow = this.webQueryFlowMutable.asSharedFlow()

    init {
        Log.v(TAG, "Init")
        // Both calls only launch coroutines and return at once, so init does not wait for any
        // settings.
        initSessionFlow()
        initLifecycleFlow()
        Log.v(TAG, "Init complete")
    }

    private fun initSessionFlow() {
        val dispatcher = dispatchers.provideDispatcher()
        // The scope is not kept in a field, so this collection lasts until the settings flow
        // completes.
        CoroutineScope(SupervisorJob() + dispatcher)
            .launch {
                sessionRepository.getSettings().collect {
                    Logger.v(TAG, "On new session:$it")
                    // Null settings are skipped, so the replayed id stays the last non-null one.
                    if (it != null) {
                        sessionIdFlowMutable.emit(it.sessionId)
                    }
                }
            }
    }

    override fun getWebSessionQueryItemBlocking(url: String): String? {
        Logger.d(TAG, "Web query item blocking url:$url")
        val scope = Coroutines.createScope(dispatchers.provideDispatcher())
        // The emit is launched without waiting for it, so the URL is not guaranteed to be
        // published before the item is computed.
        scope.launch {
            webQueryFlowMutable.emit(url)
        }
        // runBlocking holds the calling thread until the item computed on the provided dispatcher
        // returns.
        val id = runBlocking {
            withContext(dispatchers.provideDispatcher()) { webSessionQueryItem(this@SessionControllerImpl) }
        }
        return id
    }

    override suspend fun getWebSessionQueryItemAsync(url: String): String? {
        Logger.d(TAG, "Web query item async url:$url")
        // Here the URL is emitted first in the caller's context, before the item is computed.
        webQueryFlowMutable.emit(url)
        return withContext(dispatchers.provideDispatcher()) { webSessionQueryItem(this@SessionControllerImpl) }
    }

    override fun getWebSessionStatus(): SharedFlow<String> {
        // Returns the URL flow, replaying the last requested URL.
        return webQueryFlow
    }

    /**
     * Returns session ids, replaying the latest one to new collectors.
     */
    override fun getWebSessionUrl(): SharedFlow<String> = sessionIdFlow

    override suspend fun updateWebSession(force: Boolean): SessionData {
        // The fetch is always for an event. force marks it a system event.
        return sessionRepository.fetchConfigWithOptions(true, force)
    }

    override fun getWebSessionQueryItem(sessionId: String, deeplinkRoute: String): Int? {
        return sessionRepository.findId(sessionId, deeplinkRoute)
    }

    private fun initLifecycleFlow() {
        val dispatcher = dispatchers.provideDispatcher()
        CoroutineScope(SupervisorJob() + dispatcher)
            .launch {
                // Repeated lifecycle values are not filtered here; each one, for example true,
                // becomes a fetchConfig(true) call.
                lifecycle.getConfig().collect {
                    Logger.v(TAG, "On new lifecycle isForeground:$it")
                    sessionRepository.fetchConfig(it)
                }
            }
    }

    companion object {
        const val TAG = "MTSA_SESSION"
    }
}
