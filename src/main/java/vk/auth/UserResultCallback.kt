/*
 * Relays a VK ID user-data outcome to Flutter: either an error coded by the failure's class name,
 * or a positional list of profile fields.
 */
package vk.auth

import com.vk.id.VKIDUser
import com.vk.id.refreshuser.VKIDGetUserCallback
import com.vk.id.refreshuser.VKIDGetUserFail

import io.flutter.plugin.common.MethodChannel

class UserResultCallback(private val result: MethodChannel.Result) : VKIDGetUserCallback {
    override fun onFail(fail: VKIDGetUserFail) {
        result.error(fail::class.java.name, fail.description, null)
    }

    override fun onSuccess(user: VKIDUser) {
        // The order is first name, last name, phone, photo, email. The photo falls back from 200
        // to 100 to 50, and becomes an empty string only when all three are null.
        result.success(listOf(
            user.firstName,
            user.lastName,
            user.phone,
            user.photo200 ?: user.photo100 ?: user.photo50 ?: "",
            user.email
        ))
    }
}
