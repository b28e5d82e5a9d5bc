/*
 * Turns a token refresh outcome into a Flutter reply: a failure becomes an error coded by the
 * failure's class name with its description, and success becomes a one-element list holding the
 * token string.
 */
package vk.auth

import com.vk.id.AccessToken
import com.vk.id.refresh.VKIDRefreshTokenCallback
import com.vk.id.refresh.VKIDRefreshTokenFail

import io.flutter.plugin.common.MethodChannel

class RefreshTokenResultCallback(private val result: MethodChannel.Result) : VKIDRefreshTokenCallback {
    override fun onFail(fail: VKIDRefreshTokenFail) {
        result.error(fail::class.java.name, fail.description, null)
    }

    override fun onSuccess(token: AccessToken) {
        result.success(listOf(token.token))
    }
}
