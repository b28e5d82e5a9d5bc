/*
 * Describes a field image: URL, optional header position, alignment and type.
 */
package app.feedback

internal data class FeedbackFieldImage(
    val url: String,
    val position: HeaderPosition?,
    val alignment: ImageAlignment,
    val type: ImageType
)
