/*
 * Reads six named system settings through the content resolver, turning a null result into an
 * empty string so each getter returns a non-null String.
 */
package ru.telvolin.analytics.sdk

import android.content.Context

internal class SystemSettingsReader(private val appContext: Context) : SystemSettingsSource {

    override fun getDateFormat() =
        SettingsReader.readSystemSetting(appContext.contentResolver, "date_format") ?: ""

    override fun getAlarmAlert() =
        SettingsReader.readSystemSetting(appContext.contentResolver, "alarm_alert") ?: ""

    override fun getFontScale() =
        SettingsReader.readSystemSetting(appContext.contentResolver, "font_scale") ?: ""

    override fun getEndButtonBehavior() =
        SettingsReader.readSystemSetting(appContext.contentResolver, "end_button_behavior") ?: ""

    override fun getScreenOffTimeout() =
        SettingsReader.readSystemSetting(appContext.contentResolver, "screen_off_timeout") ?: ""

    /**
     * The time format is read under the key time_12_24, not a name matching the getter.
     */
    override fun getTimeFormat() =
        SettingsReader.readSystemSetting(appContext.contentResolver, "time_12_24") ?: ""
}
