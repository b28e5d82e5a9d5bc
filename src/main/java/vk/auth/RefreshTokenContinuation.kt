/*
 * Asks the VK ID SDK to refresh the access token with default parameters and hands the outcome to
 * RefreshTokenResultCallback.
 */
package vk.auth

import com.vk.id.VKID
import com.vk.id.refresh.VKIDRefreshTokenParams

import io.flutter.plugin.common.MethodChannel

class RefreshTokenContinuation(private val result: MethodChannel.Result) {
    suspend fun run() {
        VKID.instance.refreshToken(callback = RefreshTokenResultCallback(result), params = VKIDRefreshTokenParams.Builder().build())
    }
}
