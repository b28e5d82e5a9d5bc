/*
 * Key-value store backed by a private SharedPreferences file, with every read and write serialized
 * on one lock. isEnabled reports only whether the install id key exists, and putString commits
 * synchronously and returns the commit result.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.content.SharedPreferences

internal class SharedPrefsStorage(appContext: Context) : KeyValueStore {
    private val prefs: SharedPreferences = appContext.getSharedPreferences(SPSTORAGE_NAME, Context.MODE_PRIVATE)
    private val lock = Any()

    override fun isEnabled(): Boolean {
        synchronized(lock) {
            return prefs.contains(KEY_INSTALL_ID)
        }
    }

    override fun putString(name: String, value: String?): Boolean {
        synchronized(lock) {
            // Empty values are stored as null
            return prefs.edit().putString(name, if (value.isNullOrEmpty()) null else value).commit()
        }
    }

    /**
     * Yields the stored value, or the passed default when the key is absent or the stored value is
     * null.
     */
    override fun getString(name: String, value: String?): String? {
        var result = value
        synchronized(lock) {
            prefs.getString(name, value)?.let { result = it }
        }
        return result
    }

    companion object {
        private const val SPSTORAGE_NAME = "ru.telvolin.analytics.shared.prefs.filename"
        private const val KEY_INSTALL_ID = "ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID"
    }
}
