// Stand-in for Compose ui-text's FontFamily(Typeface) under the made-up name the merged feedback code
// uses.
package util

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

object ComposeUtils {
    @JvmStatic
    fun fontFamilyOf(typeface: Typeface): FontFamily = FontFamily(typeface)
}
