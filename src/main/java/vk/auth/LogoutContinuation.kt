/*
 * Starts a VK ID logout with default parameters, and LogoutResultCallback reports the outcome over
 * the Flutter method channel.
 */
package vk.auth

import com.vk.id.VKID
import com.vk.id.logout.VKIDLogoutParams

import io.flutter.plugin.common.MethodChannel

class LogoutContinuation(private val result: MethodChannel.Result) {
    suspend fun run() {
        VKID.instance.logout(callback = LogoutResultCallback(result), params = VKIDLogoutParams.Builder().build())
    }
}
