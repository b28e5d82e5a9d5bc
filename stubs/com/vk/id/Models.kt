// Stand-in for the sign-in SDK (see com/vk/id/VKID.kt): the signed-in user, its token and providers.
package com.vk.id

data class VKIDUser(
    val firstName: String = "",
    val lastName: String = "",
    val phone: String? = null,
    val photo50: String? = null,
    val photo100: String? = null,
    val photo200: String? = null,
    val email: String? = null,
)

data class AccessToken(val token: String, val userData: VKIDUser)

enum class OAuth { VK, MAIL, OK }
