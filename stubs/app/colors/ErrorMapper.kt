// Stand-in for a library colour conversion under the name the merged code uses (app/ui/CallbackAdapter
// mode 8): a colour given as ARGB int, hex string or Compose colour, as a Compose colour.
package app.colors

import androidx.compose.ui.graphics.Color

object ErrorMapper {
    @JvmStatic
    fun toColor(value: Any?): Color = when (value) {
        is Color -> value
        is Number -> Color(value.toInt())
        else -> Color(android.graphics.Color.parseColor(value.toString()))
    }
}
