/*
 * Composition locals, their defaults and a few composable lambdas that field content reads. Styles
 * and link actions fall back to a default TextStyles and TextActions when no provider is above,
 * and the text lambda draws a field's value with them. These locals are static, so changing a
 * provided value recomposes everything under that provider.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import text.StyledTexts

/** The colours, sizes and family a field's title and subtitle are shown in. */
data class TextStyles(
    val titleColor: Color = Color.Black,
    val titleSize: TextUnit = 16.sp,
    val fontFamily: FontFamily = FontFamily(null),
    val subtitleColor: Color = Color.DarkGray,
    val subtitleSize: TextUnit = 14.sp,
)

/** What a tap on a link of a field's text does. */
data class TextActions(val onLinkClick: (String) -> Unit = {})

/** The field a part of the screen shows (the default state local). */
object FeedbackLocals {
    @JvmField
    val state = DefaultStateHolder.DEFAULT_STATE
}

object StyleLocals {
    /**
     * Typed as Any?, so readers must cast to TextStyles; with no provider, the default TextStyles
     * applies.
     */
    @JvmField
    val styles = staticCompositionLocalOf<Any?> { TextStyles() }
}

object ActionLocals {
    /**
     * With no provider, the default TextActions ignores link taps.
     */
    @JvmField
    val actions = staticCompositionLocalOf<Any?> { TextActions() }
}

/** The shared composable lambdas of the field contents. */
object ContentSingletons {
    @JvmField
    val contentLambda = ComposableLambdaImpl(-1599303641, false, ContentLambda(2, 7))
}

/** A field's text body (kind 2): its value in the title style. */
class TextContentLambda(
    @JvmField val state: FeedbackState,
    @JvmField val styles: TextStyles,
    @JvmField val actions: TextActions,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A field with no value draws nothing at all, not even empty text.
        val value = state.value ?: return
        // Only the title colour and size are used here; the subtitle settings are not read by this
        // lambda.
        StyledTexts.StyledText(value, a0.m_2.a, styles.titleColor, styles.titleSize, styles.fontFamily, actions.onLinkClick, composer, 0)
    }
}

/** The content scale a field image of this kind is shown with. */
fun ImageScaling.resolve(): String = if (this == ImageScaling.FullWidth) "FillWidth" else "Fit"

/** An option of a field, under the name the option callbacks use. */
internal typealias FeedbackOption = FeedbackFieldOption

/** The theme the feedback screens are drawn with. */
@JvmField
val LocalFeedbackTheme = staticCompositionLocalOf<Any?> { DefaultTheme() }

/** The shared composable lambdas of the lists. */
object ListSingletons {
    @JvmField
    val itemLambda = ComposableLambdaImpl(-1, false, null)
}
