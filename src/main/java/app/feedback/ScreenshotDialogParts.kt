/*
 * Dialog steps and fixed header colours for the screenshot dialog. The colours are kept as the
 * packed value of a Compose Color converted to a Long.
 */
package app.feedback

/** The step of the screenshot messages dialog: what it says and which buttons it shows. */
enum class ScreenshotStep { Take, TakeMore, LimitReached, Closed }

/** The colours of the screenshot dialog's header bar (packed Compose colours). */
object ScreenshotColors {
    @JvmField
    val headerBackground: Long = androidx.compose.ui.graphics.Color(0xFF232735.toInt()).value.toLong()

    @JvmField
    val headerContent: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
}

/** The theme, under the names the screenshot dialog uses. */
typealias FeedbackTheme = Theme

typealias FeedbackTextStyle = androidx.compose.ui.text.TextStyle
