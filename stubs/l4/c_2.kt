// Stand-in for Compose text's typeface-style helper: t maps a weight and style to Typeface style.
package l4

import android.graphics.Typeface

object c_2 {
    @JvmStatic
    fun t(weight: N0.l_2, style: Int): Int {
        val bold = weight.a >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
