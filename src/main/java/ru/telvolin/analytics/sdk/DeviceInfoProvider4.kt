/*
 * Supplies DeviceSettingsProvider values taken from the device's time zone, locale, default
 * ringtone and asset locales. Every getter wraps its lookup in runCatching, so a thrown exception
 * gives an empty string or empty list instead of propagating.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.media.RingtoneManager
import java.util.Locale
import java.util.TimeZone

internal class DeviceInfoProvider4(private val appContext: Context) : DeviceSettingsProvider {

    override fun getAppId(): String = runCatching {
        // Long display name of the default time zone, in the default locale.
        TimeZone.getDefault()?.displayName ?: ""
    }.getOrDefault("")

    override fun getAppVersion(): String = runCatching {
        appContext.resources.configuration.locale?.country ?: ""
    }.getOrDefault("")

    override fun getDeviceId(): String = runCatching {
        // A new RingtoneManager is built on each call, and a null URI gives an empty string.
        RingtoneManager(appContext).getRingtoneUri(0)?.toString() ?: ""
    }.getOrDefault("")

    override fun getTags(): List<String> = runCatching {
        appContext.assets?.locales?.toList() ?: emptyList()
    }.getOrDefault(emptyList())

    override fun getOsVersion(): String = runCatching {
        Locale.getDefault().language ?: ""
    }.getOrDefault("")

}
