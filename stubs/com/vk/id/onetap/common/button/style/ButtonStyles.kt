// Stand-in for the sign-in SDK's one-tap button styles (see com/vk/id/VKID.kt).
package com.vk.id.onetap.common.button.style

sealed class OneTapButtonCornersStyle {
    object None : OneTapButtonCornersStyle()
    object Default : OneTapButtonCornersStyle()
    object Rounded : OneTapButtonCornersStyle()
    class Custom(val radiusDp: Float) : OneTapButtonCornersStyle()
}

enum class OneTapButtonSizeStyle { Small32, Medium44, Large56 }
