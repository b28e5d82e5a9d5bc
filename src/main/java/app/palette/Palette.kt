/*
 * Percent becomes alpha by integer division and replaces the holder's alpha, so "#FF0000" at 50
 * gives "#7FFF0000".
 */
package app.palette

import app.feedback.RotateSimpleHolder

/** A colour as #AARRGGBB. */
class ColorTone(@JvmField val hex: String)

/** The holder's colour at [percent] percent opacity. */
fun colorTone(percent: Int, holder: RotateSimpleHolder): ColorTone {
    val rgb = android.graphics.Color.parseColor(holder.hex) and 0xFFFFFF
    return ColorTone(String.format("#%02X%06X", percent * 255 / 100, rgb))
}
