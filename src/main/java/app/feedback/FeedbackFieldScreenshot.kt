/*
 * Holds two captions, either of which may be null.
 */
package app.feedback

data class FeedbackFieldScreenshot(
    val createCaption: String?,
    val uploadCaption: String?,
)
