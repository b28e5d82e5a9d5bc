// Stand-in for Compose graphics' Paint(), toArgb and Color.copy(alpha) under the made-up names the
// merged feedback code uses, on the served Color: a paint holds its Android paint (nativePaint).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class FramePaint {
    @JvmField
    val nativePaint: Any = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
}

object ColorPaints {
    @JvmStatic
    fun newPaint(): FramePaint = FramePaint()

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

object ColorValues {
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
