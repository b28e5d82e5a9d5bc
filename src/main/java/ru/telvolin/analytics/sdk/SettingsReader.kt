/*
 * Reads one string from Android's Secure, Global or System settings table. Each reader returns
 * null when the resolver is null, when the key has no value, or when the lookup throws.
 */
package ru.telvolin.analytics.sdk

import android.content.ContentResolver

internal object SettingsReader {
    fun readSecureSetting(resolver: ContentResolver?, key: String): String? {
        return resolver?.let {
            // runCatching turns any exception into null, so callers cannot tell a failed read from
            // a missing one.
            kotlin.runCatching {
                android.provider.Settings.Secure.getString(it, key)
            }.getOrNull()
        }
    }

    fun readGlobalSetting(resolver: ContentResolver?, key: String): String? {
        return resolver?.let {
            kotlin.runCatching {
                android.provider.Settings.Global.getString(it, key)
            }.getOrNull()
        }
    }

    fun readSystemSetting(resolver: ContentResolver?, key: String): String? {
        return resolver?.let {
            kotlin.runCatching {
                android.provider.Settings.System.getString(it, key)
            }.getOrNull()
        }
    }
}
