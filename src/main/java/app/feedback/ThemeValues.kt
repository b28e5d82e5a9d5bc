/*
 * Turns the feedback Theme into values the text code needs. textStyle builds a Compose TextStyle
 * from the theme's text colour and body size on the default typeface. font wraps a weight and size
 * in a ThemeFont, which always reports the default typeface, one column and scale 1, so only
 * weight and size ever differ. colors and shapes gather the theme's values into lists.
 */
package app.feedback

import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import colors.toComposeColor

/** A colour of the feedback theme, under the name the text builder uses. */
typealias FeedbackColor = ThemeColor

/** A font of the theme: the platform's default typeface at a weight and size. */
class ThemeFont(private val weight: Int, private val size: TextSize) : TextStyleProvider {
    override fun getColumns(): Int = 1

    override fun getTypeface(): Typeface = Typeface.DEFAULT

    override fun getSizeSpec(): SizeSpec = object : SizeSpec {
        override fun getColumns(): Int = 1

        override fun getScale(): Float = 1f
    }

    override fun getWeight(): Int = weight

    override fun getDimens(): TextSize = size
}

/** What the theme gives where it has no getter of its own: its text style and its heading and body fonts. */
object ThemeFonts {
    @JvmStatic
    fun textStyle(theme: Theme): TextStyle = TextStyle(
        color = theme.textColor.toComposeColor(),
        fontSize = TextUnit(theme.bodySize.getSizePx() / Resources.getSystem().displayMetrics.density, TextUnitType.Sp),
        fontFamily = FontFamily(Typeface.DEFAULT),
    )

    @JvmStatic
    fun font(weight: Int, size: TextSize): TextStyleProvider = ThemeFont(weight, size)

    @JvmStatic
    fun colors(theme: Theme): List<ThemeColor> =
        listOf(theme.primaryColor, theme.backgroundColor, theme.textColor, theme.borderColor, theme.errorColor)

    @JvmStatic
    fun shapes(theme: Theme): List<Dimension> = listOf(theme.smallRadius, theme.cornerRadius)
}
