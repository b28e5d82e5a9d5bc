// Stand-in for the sign-in SDK (see com/vk/id/VKID.kt): refreshToken's params, callback and fail.
package com.vk.id.refresh

import com.vk.id.AccessToken

class VKIDRefreshTokenParams private constructor() {
    class Builder {
        fun build() = VKIDRefreshTokenParams()
    }
}

interface VKIDRefreshTokenCallback {
    fun onSuccess(token: AccessToken)

    fun onFail(fail: VKIDRefreshTokenFail)
}

sealed class VKIDRefreshTokenFail(val description: String) {
    class NotAuthenticated(description: String) : VKIDRefreshTokenFail(description)
}
