// Stand-in for the sign-in SDK (see com/vk/id/VKID.kt): authorize's params, callback and results.
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.OAuth

class VKIDAuthParams private constructor(
    val locale: Locale?,
    val theme: Theme?,
    val useOAuthProviderIfPossible: Boolean,
    val oAuth: OAuth?,
    val state: String?,
    val codeChallenge: String?,
    val scopes: Set<String>,
) {
    enum class Locale { RUS, UKR, ENG, SPA, GERMAN, POL, FRA, TURKEY }

    enum class Theme { Light, Dark }

    class Builder {
        private var locale: Locale? = null
        private var theme: Theme? = null
        private var useOAuthProviderIfPossible = true
        private var oAuth: OAuth? = null
        private var state: String? = null
        private var codeChallenge: String? = null
        private var scopes = emptySet<String>()

        fun setLocale(value: Locale?) = apply { locale = value }
        fun setTheme(value: Theme?) = apply { theme = value }
        fun setUseOAuthProviderIfPossible(value: Boolean) = apply { useOAuthProviderIfPossible = value }
        fun setOAuth(value: OAuth?) = apply { oAuth = value }
        fun setState(value: String?) = apply { state = value }
        fun setCodeChallenge(value: String?) = apply { codeChallenge = value }
        fun setScopes(value: Set<String>) = apply { scopes = value }

        fun build() = VKIDAuthParams(locale, theme, useOAuthProviderIfPossible, oAuth, state, codeChallenge, scopes)
    }
}

class VKIDAuthUiParams private constructor(val state: String?, val codeChallenge: String?, val scopes: Set<String>) {
    class Builder {
        private var state: String? = null
        private var codeChallenge: String? = null
        private var scopes = emptySet<String>()

        fun setState(value: String?) = apply { state = value }
        fun setCodeChallenge(value: String?) = apply { codeChallenge = value }
        fun setScopes(value: Set<String>) = apply { scopes = value }

        fun build() = VKIDAuthUiParams(state, codeChallenge, scopes)
    }
}

data class AuthCodeData(val code: String, val deviceId: String)

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)

    fun onAuthCode(data: AuthCodeData, isCompletion: Boolean)

    fun onFail(fail: VKIDAuthFail)
}

abstract class VKIDAuthFail(val description: String)
