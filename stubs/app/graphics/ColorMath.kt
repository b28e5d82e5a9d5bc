// Stand-in for Compose ui-text's internal Color.modulate(alpha) under the made-up name the merged
// feedback code uses: the colour at alpha times its own (an unspecified alpha, NaN, keeps it).
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorMath {
    @JvmStatic
    fun modulate(color: Color, alpha: Float): Color = if (alpha.isNaN() || alpha >= 1f) color else color.copy(alpha = color.alpha * alpha)
}
