/*
 * Opens FeedbackDialog3 for an image's URL when invoked, using the activity provider and theme
 * held by state.source; both variants behave the same.
 */
package app.feedback

internal class FieldImageLaunchAction(
    val fieldImage: FeedbackFieldImage,
    val state: SourceHolder,
    val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> launch()
            else -> launch()
        }
    }

    private fun launch() {
        // Default-type images open nothing.
        if (fieldImage.type == ImageType.Default) return
        val imageUrl = fieldImage.url
        val holder = state.source
        val mainThread = (holder.b as ua.c_2).a as ActivityProvider
        val theme = (holder.c as ua.c_2).a as Theme
        FeedbackDialog3(mainThread, theme, imageUrl)
    }
}
