/*
 * A theme colour read from a hex string. parseColor throws IllegalArgumentException when the
 * string is not in a form it accepts.
 */
package colors

import app.feedback.ThemeColor

/** A theme colour given as "#RRGGBB" or "#AARRGGBB" (the shrinker's kind 1, not a resource). */
class HexColor(val hex: String, val kind: Int, val isResource: Boolean) : ThemeColor {
    override fun argb(): Int = android.graphics.Color.parseColor(hex)
}
