/*
 * Renders the dialog's Compose body, providing the dialog's theme as LocalFeedbackTheme to
 * FeedbackDialogContent and everything below it.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun FeedbackContentLambda2(
    dialog: FeedbackDialog3,
) {
    CompositionLocalProvider(LocalFeedbackTheme provides dialog.feedbackTheme) {
        FeedbackDialogContent(dialog.url, dialog.callback)
    }
}
