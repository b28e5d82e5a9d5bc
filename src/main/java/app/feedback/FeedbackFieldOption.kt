/*
 * One option of a field: id, text value, position and exceptional flag.
 */
package app.feedback

internal data class FeedbackFieldOption(
    val id: String,
    val value: String,
    val position: Int,
    val exceptional: Boolean,
)
