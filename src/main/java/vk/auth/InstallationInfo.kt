/*
 * Answers one pending authorize call on the method channel. The auth-code callback replies with
 * success, and a failure replies with an error. The token callback sends no second reply.
 */
package vk.auth

import com.vk.id.AccessToken
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthFail
import io.flutter.plugin.common.MethodChannel

/** The authorize callback: answers Dart with the auth-code payload, or the failure as an error. */
class InstallationInfo(private val result: MethodChannel.Result, private val pluginState: PluginBinding) : VKIDAuthCallback {
    override fun onAuthCode(data: AuthCodeData, isCompletion: Boolean) {
        // PluginBinding sets this context on engine attach and clears it on detach, so an auth
        // code that arrives after detach throws instead of replying.
        val context = pluginState.contextRef.get() ?: throw IllegalStateException("onAttachedToEngine wasn't called")
        result.success(com.bumptech.glide.d_2.G(data, context))
    }

    override fun onAuth(accessToken: AccessToken) {
        // The auth code has answered Dart already; the SDK keeps the session for the other calls.
    }

    override fun onFail(fail: VKIDAuthFail) {
        // The failure's runtime class name becomes the error code and its description the message,
        // with no details.
        result.error(fail::class.java.name, fail.description, null)
    }
}
