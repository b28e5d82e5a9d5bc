/*
 * Reads device settings from the Global and Secure tables through SettingsReader, using the app
 * context's content resolver. Each getter returns the stored value as a string. Every getter turns
 * a null read result into an empty string, so callers always get a non-null value.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.provider.Settings

internal class SystemSettingsProvider(private val appContext: Context) : SystemSettingsSource {
    override fun getAdbEnabled(): String {
        // The value is returned unparsed, so callers must interpret the setting's string
        // themselves.
        return SettingsReader.readGlobalSetting(appContext.contentResolver, Settings.Global.ADB_ENABLED)
            ?: ""
    }

    override fun getTransitionAnimationScale(): String {
        return SettingsReader.readGlobalSetting(appContext.contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE)
            ?: ""
    }

    override fun getHttpProxy(): String {
        return SettingsReader.readGlobalSetting(appContext.contentResolver, Settings.Global.HTTP_PROXY)
            ?: ""
    }

    override fun getDevelopmentSettingsEnabled(): String {
        return SettingsReader.readGlobalSetting(appContext.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED)
            ?: ""
    }

    override fun getDataRoaming(): String {
        return SettingsReader.readGlobalSetting(appContext.contentResolver, Settings.Global.DATA_ROAMING)
            ?: ""
    }

    /**
     * Touch exploration, default input method and accessibility are read from the Secure table;
     * the other getters read Global.
     */
    override fun getTouchExplorationEnabled(): String {
        return SettingsReader.readSecureSetting(appContext.contentResolver, Settings.Secure.TOUCH_EXPLORATION_ENABLED)
            ?: ""
    }

    override fun getDefaultInputMethod(): String {
        return SettingsReader.readSecureSetting(appContext.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            ?: ""
    }

    override fun getAccessibilityEnabled(): String {
        return SettingsReader.readSecureSetting(appContext.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
            ?: ""
    }

    override fun getWindowAnimationScale(): String {
        return SettingsReader.readGlobalSetting(appContext.contentResolver, Settings.Global.WINDOW_ANIMATION_SCALE)
            ?: ""
    }
}
