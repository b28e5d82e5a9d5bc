/*
 * Reads the secure ANDROID_ID setting once, when the provider is constructed, and caches the
 * result. An exception during the read leaves the id null.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

internal class DeviceIdProvider(private val appContext: Context) {

    @SuppressLint("HardwareIds")
    private fun loadAndroidId(): String? = runCatching {
        SettingsReader.readSecureSetting(appContext.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull()

    fun getAndroidId(): String? {
        return androidId
    }

    /**
     * This is a property initializer, so it runs at construction. getAndroidId returns the cached
     * value and never reads again.
     */
    private val androidId: String? = loadAndroidId()
}
