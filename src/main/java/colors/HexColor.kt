package colors

import androidx.compose.ui.graphics.Color
import app.feedback.ThemeColor

/** A theme colour given as "#RRGGBB" (or "#AARRGGBB"), at opacity alpha (1 opaque); flag is kept as given. */
class HexColor(@JvmField val hex: String, @JvmField val alpha: Int, @JvmField val flag: Boolean) : ThemeColor {
    override fun argb(): Int {
        val color = android.graphics.Color.parseColor(hex)
        return if (alpha >= 1) color else (color and 0xffffff) or ((alpha.coerceAtLeast(0) * 255) shl 24)
    }
}

/** The theme colour as a Compose colour. */
fun ThemeColor.toComposeColor(): Color = Color(argb())
