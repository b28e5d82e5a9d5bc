/*
 * Keeps SDK settings in two stores. A PreferenceStore holds the settings id, used here as the last
 * flush time, and the cookie matching id. A key-value store holds the install id and app set id.
 * Reads run on the caller's thread. saveCookieMatchingId writes on the provided dispatcher, and
 * storeValue runs InstallationCheckCoroutine there with this repository.
 */
package ru.telvolin.analytics.sdk

import java.util.UUID
import kotlinx.coroutines.withContext

internal class SettingsRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    internal val dbSettingsDao: PreferenceStore,
    keyValueSource: SharedPrefsStorage
) : CacheManager {

    private val keyValueSource: KeyValueStore = keyValueSource

    override fun getCacheSource(): DbSettings {
        val settingsEntity = dbSettingsDao.getPreference()
        // With no stored entity, the id falls back to 0 and cookieMatchingId to null.
        val lastFlushTime = settingsEntity?.id ?: 0L
        val cookieMatchingId = settingsEntity?.cookieMatchingId
        return DbSettings(lastFlushTime, cookieMatchingId)
    }

    override suspend fun storeValue() = withContext(dispatchers.provideDispatcher(), InstallationCheckCoroutine(this))

    // Generates and stores a new install id and app set id unless the key-value source reports true.
    fun invokeGenerateIds(): Boolean {
        val shouldGenerateIds = !keyValueSource.isEnabled()
        if (shouldGenerateIds) {
            val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')

            // The install id is 30 characters drawn from the 62 letters and digits; the app set id
            // is a random UUID string.
            val installId = (1..30).map { chars.random() }.joinToString("")
            val appSetId = UUID.randomUUID().toString()

            keyValueSource.putString("ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID", installId)
            keyValueSource.putString("ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID", appSetId)
        }
        return shouldGenerateIds
    }

    override suspend fun saveCookieMatchingId(matchingId: String) {
        // The current id is read first and written back unchanged, so only cookieMatchingId
        // changes. This read happens before the dispatcher switch.
        val lastFlushTimeSeconds = getCacheSource().id
        val dbSettings = DbSettings(
            cookieMatchingId = matchingId,
            id = lastFlushTimeSeconds
        )

        withContext(dispatchers.provideDispatcher()) {
            updateDbSettings(dbSettings)
        }
    }

    // Reads the stored install id and app set id.
    override fun getCacheStorage(): Identity {
        // Both values stay null until invokeGenerateIds has stored them.
        val installId = keyValueSource.getString("ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID", null)
        val appSetId = keyValueSource.getString("ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID", null)

        return Identity(installId, appSetId)
    }

}
