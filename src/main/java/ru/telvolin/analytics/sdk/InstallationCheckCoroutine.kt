/*
 * Runs the repository's id generation and reports whether it found a new install, turning any
 * failure into false.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.analytics.sdk.logger.Logger

internal class InstallationCheckCoroutine(private val repository: SettingsRepositoryImpl) :
    suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        var isNewInstall = false
        return runCatching {
            isNewInstall = repository.invokeGenerateIds()
            isNewInstall
        }.onFailure {
            // isNewInstall is set only after invokeGenerateIds returns, so this message always
            // shows false.
            Logger.e("MTSA_PREFS", "Fail to validate isNewInstall:$isNewInstall")
        }.onSuccess {
            Logger.v("MTSA_PREFS", "Is installation new:$it")
        }.getOrDefault(false)
    }
}
