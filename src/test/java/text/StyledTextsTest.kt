package text

import app.feedback.ItalicStyle
import app.feedback.LinkStrikethroughStyle
import app.feedback.LinkStyle
import app.feedback.StrikeStyle
import app.feedback.StrongItalicSpan
import app.feedback.StrongSpan
import app.feedback.StyledText
import org.junit.Assert.assertEquals
import org.junit.Test

class StyledTextsTest {
    @Test
    fun markupBecomesRunsAndSpansOverTheWholeText() {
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
}
