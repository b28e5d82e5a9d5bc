// Stand-in for the sign-in SDK (see com/vk/id/VKID.kt): getUserData's params, callback and fail.
package com.vk.id.refreshuser

import com.vk.id.VKIDUser

class VKIDGetUserParams private constructor() {
    class Builder {
        fun build() = VKIDGetUserParams()
    }
}

interface VKIDGetUserCallback {
    fun onSuccess(user: VKIDUser)

    fun onFail(fail: VKIDGetUserFail)
}

sealed class VKIDGetUserFail(val description: String) {
    class NotAuthenticated(description: String) : VKIDGetUserFail(description)
}
