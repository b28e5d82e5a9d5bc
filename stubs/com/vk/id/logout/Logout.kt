// Stand-in for the sign-in SDK (see com/vk/id/VKID.kt): logout's params, callback and fail.
package com.vk.id.logout

class VKIDLogoutParams private constructor() {
    class Builder {
        fun build() = VKIDLogoutParams()
    }
}

interface VKIDLogoutCallback {
    fun onSuccess()

    fun onFail(fail: VKIDLogoutFail)
}

sealed class VKIDLogoutFail(val description: String) {
    class NotAuthenticated(description: String) : VKIDLogoutFail(description)
}
