/*
 * Requests the current user's data from the VK ID SDK with default parameters and replies through
 * a UserResultCallback wrapping the Flutter result.
 */
package vk.auth

import com.vk.id.VKID
import com.vk.id.refreshuser.VKIDGetUserParams

import io.flutter.plugin.common.MethodChannel

class GetUserContinuation(private val result: MethodChannel.Result) {
    suspend fun run() {
        VKID.instance.getUserData(
            callback = UserResultCallback(result),
            params = VKIDGetUserParams.Builder().build()
        )
    }
}
