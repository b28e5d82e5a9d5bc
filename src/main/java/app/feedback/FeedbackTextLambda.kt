/*
 * Passes the ruler's modifier, value, enabled flag, items and state unchanged to FeedbackRuler.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.RulerState
import components.FeedbackRuler

@Composable
fun FeedbackTextLambda(
    modifier: Modifier,
    value: Float,
    enabled: Boolean,
    items: List<FeedbackRulerItem>,
    state: RulerState,
    ) {
    FeedbackRuler(modifier, value, enabled, items, state)
}
