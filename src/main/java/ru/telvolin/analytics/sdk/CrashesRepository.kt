/*
 * Loads cached crashes for the current session and keeps the uncaught exception tracker in step
 * with two flows. Each config update resets the tracker's listener and starts or stops it by the
 * crash reporting flag, while each session status is handed to its track method. Both collectors
 * start from init in their own supervisor scopes, so they run as soon as the object exists and
 * nothing here cancels them.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean

internal class CrashesRepository(
    private val dispatchers: DispatcherProvider,
    private val sessionRepository: ConfigRepository,
    private val cachedCrashesDataSource: CachedCrashesSource,
    private val uncaughtExceptionsSource: SessionTracker,
    private val configProvider: SessionSource
) : Handler2 {

    private val monitoringActive: AtomicBoolean = AtomicBoolean(false)

    init {
        observeConfig()
        observeSessions()
    }

    override suspend fun handle(): List<CachedCrash>? =
        cachedCrashesDataSource.loadCrashes(configProvider.getSession())

    private fun observeSessions() {
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            sessionRepository.getStatusFlow().collect {
                uncaughtExceptionsSource.track(
                    it
                )
            }
        }
    }

    private fun observeConfig() {
        CoroutineScope(SupervisorJob() + dispatchers.provideDispatcher()).launch {
            configProvider.getConfigFlow().collect {
                Logger.v("MTSA_CRASHES", "Config update")
                uncaughtExceptionsSource.setListener(it)
                if (it.crashReportingEnabled) {
                    Logger.d("MTSA_CRASHES", "startCollect")
                    // compareAndSet lets start run only on a false-to-true change, so repeated
                    // enabled configs never start it twice.
                    if (monitoringActive.compareAndSet(false, true)) {
                        uncaughtExceptionsSource.start()
                    }
                } else {
                    Logger.d("MTSA_CRASHES", "stopCollect")
                    if (monitoringActive.compareAndSet(true, false)) {
                        uncaughtExceptionsSource.stop()
                    }
                }
            }
        }
    }
}
