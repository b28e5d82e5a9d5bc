// Stand-in for the sign-in SDK (com.vk.id), a sign-in service that can't be had here: it lets the
// project's code run, and keeps no session beyond what this run does. An authorize signs in at once
// (no browser, no server) and keeps that user and token until logout.
package com.vk.id

import android.content.Context
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams
import com.vk.id.groupsubscription.GroupSubscriptionLimit
import com.vk.id.internal.di.VKIDDeps
import com.vk.id.logout.VKIDLogoutCallback
import com.vk.id.logout.VKIDLogoutFail
import com.vk.id.logout.VKIDLogoutParams
import com.vk.id.refresh.VKIDRefreshTokenCallback
import com.vk.id.refresh.VKIDRefreshTokenFail
import com.vk.id.refresh.VKIDRefreshTokenParams
import com.vk.id.refreshuser.VKIDGetUserCallback
import com.vk.id.refreshuser.VKIDGetUserFail
import com.vk.id.refreshuser.VKIDGetUserParams
import java.util.UUID

class VKID private constructor(val context: Context) {
    private val deviceId = UUID.randomUUID().toString()

    @Volatile
    private var session: AccessToken? = null

    /** What the SDK's widgets tracked in this run (see analytics/VKIDAnalytics.kt): name and params. */
    val analyticsEvents: MutableList<Pair<String, Map<String, String>>> = java.util.concurrent.CopyOnWriteArrayList()

    /** Signs in at once: answers the code, then the token, and keeps the user for this run. */
    fun authorize(callback: VKIDAuthCallback, params: VKIDAuthParams) {
        // The user is blank and the token random, where the SDK returns the signed-in account's
        // data.
        val token = AccessToken(UUID.randomUUID().toString(), VKIDUser())
        session = token
        callback.onAuthCode(AuthCodeData(UUID.randomUUID().toString(), deviceId), false)
        callback.onAuth(token)
    }

    fun getUserData(callback: VKIDGetUserCallback, params: VKIDGetUserParams) {
        val token = session ?: return callback.onFail(VKIDGetUserFail.NotAuthenticated("Not authorized"))
        callback.onSuccess(token.userData)
    }

    fun refreshToken(callback: VKIDRefreshTokenCallback, params: VKIDRefreshTokenParams) {
        val token = session ?: return callback.onFail(VKIDRefreshTokenFail.NotAuthenticated("Not authorized"))
        // Only the token string changes and the user is kept, where the SDK asks the server for a
        // new token.
        val refreshed = token.copy(token = UUID.randomUUID().toString())
        session = refreshed
        callback.onSuccess(refreshed)
    }

    fun logout(callback: VKIDLogoutCallback, params: VKIDLogoutParams) {
        if (session == null) return callback.onFail(VKIDLogoutFail.NotAuthenticated("Not authorized"))
        session = null
        callback.onSuccess()
    }

    companion object {
        @Volatile
        private var current: VKID? = null

        @JvmStatic
        fun init(
            context: Context,
            isFlutter: Boolean,
            logger: Any?,
            logsEnabled: Boolean,
            crashReportingEnabled: Boolean,
            groupSubscriptionLimit: GroupSubscriptionLimit,
        ) {
            // Other arguments are ignored, where the SDK applies its logging and crash-reporting
            // settings.
            current = VKID(context.applicationContext ?: context)
        }

        /** The dependencies of [vkid]: the stand-in's need no resolving, so they are the given ones. */
        fun resolveDeps(deps: VKIDDeps, vkid: VKID): VKIDDeps = deps

        val isInitialized: Boolean
            get() = current != null

        val instance: VKID
            get() = current ?: throw IllegalStateException("VKID.init was not called")
    }
}
