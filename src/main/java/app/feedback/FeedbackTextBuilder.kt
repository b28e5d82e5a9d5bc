/*
 * Turns styled text pieces into Compose SpanStyles and keeps state between calls. A StyledText
 * resets the link stack and sets fontStyle and scale. Later weight, italic, strikethrough and
 * accent pieces reuse those values through currentFont, resolveFontSize and resolveFontFamily.
 * Weight and italic pieces store a derived typeface in customTypeface, which only affects the span
 * being built because every call clears it first. Link pieces are pushed onto styleStack, and
 * spans exposes the links seen since the last StyledText.
 */
package app.feedback

import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.core.graphics.TypefaceCompat
import colors.toComposeColor
import handlers.TextBuilderCallback
import util.ComposeUtils

class FeedbackTextBuilder(
    val defaultFont: TextStyleProvider,
    val color: FeedbackColor,
    val linkColor: FeedbackColor,
    val feedbackTheme: Theme,
    val onClearPendingActions: ((String) -> Unit)?,
) {
    /**
     * Set only inside toSpanStyle for the current span; resolveFontFamily prefers it over the
     * current font's own typeface.
     */
    var customTypeface: Typeface? = null
    /**
     * Collects link styles since the last StyledText, which clears it.
     */
    val styleStack = ArrayList<StyledTextBase>()
    val spans: List<LinkSpan> get() = styleStack.filterIsInstance<LinkSpan>()
    val onSpanClick: ((String) -> Unit)? get() = onClearPendingActions

    val callback = TextBuilderCallback(this, 20)

    /**
     * 1-based font style code as in StyledText; any value outside 1 to 4 makes currentFont throw.
     */
    var fontStyle: Int = 1
    /**
     * Multiplier on the current font's pixel size, set from each StyledText's weight.
     */
    var scale: Float = 1f

    val currentFont: TextStyleProvider
        get() =
            when (fontStyle) {
                1 -> defaultFont
                2 -> feedbackTheme.h1Font()
                3 -> feedbackTheme.h2Font()
                4 -> feedbackTheme.p1Font()
                else -> throw NoWhenBranchMatchedException()
            }

    fun toSpanStyle(styledText: StyledTextBase): SpanStyle {
        // Cleared first, so a typeface from an earlier weight or italic piece does not leak into
        // this span's font family.
        customTypeface = null
        return when (styledText) {
            is WeightStyle -> {
                // The weight branch passes N0.l_2.f.a as the weight and false for italic; the
                // italic branch keeps the font's own weight and sets italic to true.
                val appContext = com.bumptech.glide.e_2.a.context
                val typeface =
                    TypefaceCompat.create(
                        appContext,
                        currentFont.getTypeface(),
                        N0.l_2.f.a,
                        false
                    )
                customTypeface = typeface
                SpanStyle(fontSize = resolveFontSize(), fontFamily = resolveFontFamily())
            }
            is ItalicStyle -> {
                val appContext = com.bumptech.glide.e_2.a.context
                val typeface =
                    TypefaceCompat.create(
                        appContext,
                        currentFont.getTypeface(),
                        currentFont.getWeight(),
                        true
                    )
                customTypeface = typeface
                SpanStyle(fontSize = resolveFontSize(), fontFamily = resolveFontFamily())
            }
            is WeightItalicStyle -> {
                val appContext = com.bumptech.glide.e_2.a.context
                val typeface =
                    TypefaceCompat.create(
                        appContext,
                        currentFont.getTypeface(),
                        N0.l_2.f.a,
                        true
                    )
                customTypeface = typeface
                SpanStyle(fontSize = resolveFontSize(), fontFamily = resolveFontFamily())
            }
            is LinkStyle -> {
                // Link styles set only color and underline, so size and family come from the
                // enclosing spans.
                styleStack.add(styledText)
                SpanStyle(color = linkColor.toComposeColor(), textDecoration = TextDecoration.Underline)
            }
            is StrikethroughStyle -> {
                SpanStyle(fontSize = resolveFontSize(), textDecoration = TextDecoration.LineThrough)
            }
            is LinkStrikethroughStyle -> {
                styleStack.add(styledText)
                val fontSize = resolveFontSize()
                val linkComposeColor = linkColor.toComposeColor()
                SpanStyle(
                    color = linkComposeColor,
                    fontSize = fontSize,
                    textDecoration = TextDecoration.Underline + TextDecoration.LineThrough
                )
            }
            is StyledText -> {
                // A new StyledText begins fresh text, so links from earlier text drop out of
                // spans.
                styleStack.clear()
                val textFontStyle = styledText.fontStyle
                // Small text shrinks and large text grows headings; normal weight keeps the base size
                scale =
                    when (styledText.weight) {
                        // Example: weight 3 with fontStyle 2 gives scale 1.09, and weight 2 gives
                        // 1.0 for any style; unknown codes throw.
                        1 ->
                            when (textFontStyle) {
                                1 -> 1.0f
                                2 -> 0.91f
                                3 -> 0.9f
                                4 -> 0.88f
                                else -> throw NoWhenBranchMatchedException()
                            }
                        2 -> 1.0f
                        3 ->
                            when (textFontStyle) {
                                1 -> 1.0f
                                2 -> 1.09f
                                3 -> 1.1f
                                4 -> 1.13f
                                else -> throw NoWhenBranchMatchedException()
                            }
                        else -> throw NoWhenBranchMatchedException()
                    }
                // fontStyle and scale are assigned before resolveFontSize and resolveFontFamily
                // run, so both use the new font.
                fontStyle = textFontStyle
                SpanStyle(
                    color = color.toComposeColor(),
                    fontSize = resolveFontSize(),
                    fontFamily = resolveFontFamily()
                )
            }
            is AccentStyle -> {
                SpanStyle(
                    color = feedbackTheme.accentColor.toComposeColor(),
                    fontSize = resolveFontSize(),
                    fontFamily = resolveFontFamily()
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun resolveFontFamily(): FontFamily {
        // Falls back to the current font's typeface when this span has no custom typeface.
        return customTypeface?.let { ComposeUtils.fontFamilyOf(it) }
            ?: ComposeUtils.fontFamilyOf(currentFont.getTypeface())
    }

    fun resolveFontSize(): TextUnit {
        // Pixel size times scale is divided by the system density and truncated; for example, 48
        // px at scale 1.1 and density 2 gives 26.
        val dp =
            (currentFont.getDimens().getSizePx() * scale /
                    Resources.getSystem().displayMetrics.density)
                .toInt()
        return com.bumptech.glide.c_2.C(dp)
    }
}
