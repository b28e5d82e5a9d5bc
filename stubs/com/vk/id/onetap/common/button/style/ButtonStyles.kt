// Stand-in for the sign-in SDK's one-tap button styles (see com/vk/id/VKID.kt).
package com.vk.id.onetap.common.button.style

sealed class OneTapButtonCornersStyle(val radiusDp: Float) {
    object None : OneTapButtonCornersStyle(0f)
    object Default : OneTapButtonCornersStyle(8f)
    object Rounded : OneTapButtonCornersStyle(1000f)
    class Custom(radiusDp: Float) : OneTapButtonCornersStyle(radiusDp)
}

enum class OneTapButtonSizeStyle(val heightDp: Int) { Small32(32), Medium44(44), Large56(56) }
