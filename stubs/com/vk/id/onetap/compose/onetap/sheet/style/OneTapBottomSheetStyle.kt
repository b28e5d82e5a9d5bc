// Stand-in for the sign-in SDK's one-tap sheet style (see com/vk/id/VKID.kt).
package com.vk.id.onetap.compose.onetap.sheet.style

import android.content.Context
import android.content.res.Configuration
import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle

sealed class OneTapBottomSheetStyle(
    val buttonsCornersStyle: OneTapButtonCornersStyle,
    val buttonsSizeStyle: OneTapButtonSizeStyle,
) {
    class Light(buttonsCornersStyle: OneTapButtonCornersStyle, buttonsSizeStyle: OneTapButtonSizeStyle) :
        OneTapBottomSheetStyle(buttonsCornersStyle, buttonsSizeStyle)

    class Dark(buttonsCornersStyle: OneTapButtonCornersStyle, buttonsSizeStyle: OneTapButtonSizeStyle) :
        OneTapBottomSheetStyle(buttonsCornersStyle, buttonsSizeStyle)

    companion object {
        /** Follows the device's night mode. */
        fun system(
            context: Context,
            buttonsCornersStyle: OneTapButtonCornersStyle,
            buttonsSizeStyle: OneTapButtonSizeStyle,
        ): OneTapBottomSheetStyle =
            if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                Dark(buttonsCornersStyle, buttonsSizeStyle)
            } else {
                Light(buttonsCornersStyle, buttonsSizeStyle)
            }
    }
}
