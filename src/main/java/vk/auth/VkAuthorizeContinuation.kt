/*
 * Builds VK ID authorization parameters from a positional Flutter argument list and starts
 * authorization, using an InstallationInfo built from the result and plugin state as the callback.
 * Indices 0, 1 and 3 are string codes mapped to locale, theme and OAuth provider, and null leaves
 * each one unset. An unknown code replies with an error and returns before authorize is ever
 * called. For example, a locale of "it" ends the call at the first check. Index 2 is a Boolean, 4
 * and 5 are optional strings, and 6 is an optional scope list.
 */
package vk.auth

import android.content.res.Configuration

import com.vk.id.OAuth
import com.vk.id.VKID
import com.vk.id.auth.VKIDAuthParams

import io.flutter.plugin.common.MethodChannel

class VkAuthorizeContinuation(private val result: MethodChannel.Result, private val pluginState: PluginBinding, private val arguments: List<Any?>) {
    suspend fun run() {
        val vkid = VKID.instance
        val authCallback = InstallationInfo(result, pluginState)
        val paramsBuilder = VKIDAuthParams.Builder()
        paramsBuilder.setLocale(when (arguments[0]) {
            "ru" -> VKIDAuthParams.Locale.RUS
            "uk" -> VKIDAuthParams.Locale.UKR
            "en" -> VKIDAuthParams.Locale.ENG
            "es" -> VKIDAuthParams.Locale.SPA
            "de" -> VKIDAuthParams.Locale.GERMAN
            "pl" -> VKIDAuthParams.Locale.POL
            "fr" -> VKIDAuthParams.Locale.FRA
            "tr" -> VKIDAuthParams.Locale.TURKEY
            null -> null
            else -> {
                result.error("unsupported locale ${arguments[0]}", null, null)
                return
            }
        })
        paramsBuilder.setTheme(when (arguments[1]) {
            "light" -> VKIDAuthParams.Theme.Light
            "dark" -> VKIDAuthParams.Theme.Dark
            "system" -> {
                // Only the "system" theme needs a Context, and an empty contextRef throws here
                // instead of replying. A night mode that is neither yes nor no, such as undefined,
                // leaves the theme null.
                val context = pluginState.contextRef.get()
                    ?: throw IllegalStateException("onAttachedToEngine wasn't called")
                // Follow the device's night mode setting
                when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> VKIDAuthParams.Theme.Light
                    Configuration.UI_MODE_NIGHT_YES -> VKIDAuthParams.Theme.Dark
                    else -> null
                }
            }
            null -> null
            else -> {
                result.error("unsupported theme ${arguments[1]}", null, null)
                return
            }
        })
        // Index 2 must be a non-null Boolean, because this plain cast throws for anything else.
        paramsBuilder.setUseOAuthProviderIfPossible(arguments[2] as Boolean)
        paramsBuilder.setOAuth(when (arguments[3]) {
            "vk" -> OAuth.VK
            "mail" -> OAuth.MAIL
            "ok" -> OAuth.OK
            null -> null
            else -> {
                result.error("unsupported oauth: ${arguments[3]}", null, null)
                return
            }
        })
        paramsBuilder.setState(arguments[4] as String?)
        paramsBuilder.setCodeChallenge(arguments[5] as String?)
        // This is a safe cast, so a non-list or null yields no scopes. Duplicate strings collapse
        // in the set, so [a, a, b] becomes {a, b}.
        paramsBuilder.setScopes((arguments[6] as? List<String>)?.toSet() ?: emptySet())
        val params = paramsBuilder.build()
        vkid.authorize(authCallback, params)
    }
}
