/*
 * Holds one ruler label: its text and its start, center and end positions.
 */
package app.feedback

data class FeedbackRulerItem(
    val start: Float,
    val center: Float,
    val end: Float,
    val text: String,
)
