/*
 * Runs cookie matching each time the settings flow from sessionRepository emits a non-null
 * SessionData. start launches the collection on a SupervisorJob scope using the provided
 * dispatcher. SessionCollector reads the cached cookieMatchingId, passes it to matchCookie, and
 * saves any maId that comes back. matchCookie sends the user agent and that previous id through
 * uploadText and returns null on cancellation or on any exception.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger

internal class CookieMatcherImpl(
    private val dispatchers: DispatcherProvider,
    private val networkRepository: MessageRepository,
    private val sessionRepository: ConfigRepository,
    private val autoDataRepositoryCache: SettingsStore,
    private val settingsRepository: CacheManager
) : Startable {

    override fun start() {
        Logger.v("MTSA_COOKIE", "CM started")
        // Each call to start creates a new scope and another collector.
        val internalScope = CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher())
        internalScope.launch {
            sessionRepository.getSettings().collect(SessionCollector(this@CookieMatcherImpl))
        }
    }

    private suspend fun matchCookie(initialId: String?): String? {
        Logger.v("MTSA_COOKIE", "Start matching with initial id:$initialId")
        var matchingResult = false
        return try {
            val cookieId = autoDataRepositoryCache.getUserAgent().orEmpty()
            val response = networkRepository.uploadText(cookieId, initialId)
            // matchingResult only feeds the completion log in finally.
            matchingResult = response.flag
            response.value?.maId
        } catch (error: CancellationException) {
            Logger.v("MTSA_COOKIE", "Matching canceled error:$error")
            null
        } catch (error: Exception) {
            Logger.d("MTSA_COOKIE", "Matching failed id:null, error:$error")
            null
        } finally {
            Logger.d("MTSA_COOKIE", "Matching completed with res:$matchingResult")
        }
    }

    private class SessionCollector(private val cookieMatcher: CookieMatcherImpl) : FlowCollector<SessionData?> {

        override suspend fun emit(value: SessionData?) {
            Logger.v("MTSA_COOKIE", "On new session:$value")
            if (value == null) return

            val dbSettings = cookieMatcher.settingsRepository.getCacheSource()
            val cookieId = cookieMatcher.matchCookie(dbSettings.cookieMatchingId)
            // A null result leaves the previously stored id in place.
            if (cookieId != null) {
                cookieMatcher.settingsRepository.saveCookieMatchingId(cookieId)
            }
        }

    }
}
