/*
 * Turns VK ID logout outcomes into a Flutter reply: a failure becomes an error coded by the
 * failure's class name, and success becomes an empty list.
 */
package vk.auth

import com.vk.id.logout.VKIDLogoutCallback
import com.vk.id.logout.VKIDLogoutFail

import io.flutter.plugin.common.MethodChannel

class LogoutResultCallback(private val result: MethodChannel.Result) : VKIDLogoutCallback {
    override fun onFail(fail: VKIDLogoutFail) {
        result.error(fail::class.java.name, fail.description, null)
    }

    override fun onSuccess() {
        result.success(listOf<Any>())
    }
}
