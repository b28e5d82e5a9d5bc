/*
 * Tests the feedback markup parser StyledTexts and how FeedbackTextBuilder turns its output into
 * Compose span styles. parse gives StyledText runs with the markup removed, each followed by its
 * spans. Span offsets count over the concatenated text of all runs.
 */
package text

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.feedback.DefaultTheme
import app.feedback.FeedbackTextBuilder
import app.feedback.ItalicStyle
import app.feedback.LinkStrikethroughStyle
import app.feedback.LinkStyle
import app.feedback.SizeValue
import app.feedback.StrikeStyle
import app.feedback.StrongItalicSpan
import app.feedback.StrongSpan
import app.feedback.StyledText
import app.feedback.ThemeFonts
import colors.toComposeColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StyledTextsTest {
    @Test
    fun markupBecomesRunsAndSpansOverTheWholeText() {
        // Worked: "this" starts at 4 in the second run, plus 7 for "Hi you\n", giving 11. The lone
        // "*" in "2*3" stays as text.
        val runs = StyledTexts.parse("# Hi **you**\nSee *this*, ***that***, ~~old~~, [site](https://e.org) ~~[gone](x)~~ 2*3")
        assertEquals(
            listOf(
                StyledText("Hi you\n", 2, 2, 2), StrongSpan(3, 6),
                StyledText("See this, that, old, site gone 2*3", 1, 2, 2),
                ItalicStyle(11, 15), StrongItalicSpan(17, 21), StrikeStyle(23, 26),
                LinkStyle(28, 32, "https://e.org"), LinkStrikethroughStyle(33, 37, "x"),
            ),
            runs,
        )
    }

    @Test
    fun headingTakesTheThemeFontAndALinkIsUnderlinedAndTappable() {
        val theme = DefaultTheme()
        var opened: String? = null
        // The lambda receives the URL of a tapped link.
        val builder = FeedbackTextBuilder(ThemeFonts.font(400, SizeValue(16, 1)), theme.textColor, theme.linkColor, theme) { opened = it }
        val styles = StyledTexts.parse("# Title\nsee [site](https://e.org)").map(builder::toSpanStyle)
        // The heading run takes 24 sp, while body text keeps the builder's 16 sp.
        assertEquals(24.sp, styles[0].fontSize)
        assertEquals(16.sp, styles[1].fontSize)
        assertEquals(TextDecoration.Underline, styles[2].textDecoration)
        assertEquals(theme.linkColor.toComposeColor(), styles[2].color)
        // Offset 13 falls in "site", which spans 10 to 14: "Title\n" is 6 characters and "see " is
        // 4 more. So the tap opens that link.
        builder.callback.invoke(13)
        assertEquals("https://e.org", opened)
    }
}
