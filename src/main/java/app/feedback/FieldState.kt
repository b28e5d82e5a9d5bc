/*
 * Per-field state that the page reads and the inputs write. result collects the answer, the flags
 * say whether the field is shown and enabled, and validity flips as the error is shown or cleared.
 */
package app.feedback

/**
 * A field (or button, or the privacy block) of the shown page: what it is (state), the answer it
 * holds (result), and whether the campaign's transforms show it and its answer is valid. The
 * screen's inputs set the answer, clear the error and tell the presenter (callbacks()).
 */
open class FieldState(@JvmField val state: FeedbackState) {
    /**
     * Created once with the field and keyed by its id and section type, so answers written later
     * stay tied to this field.
     */
    val result = FeedbackFieldResult(state.id, state.sectionType)
    /** Where the screen put the field (its top left, packed as an Offset). */
    @JvmField var offset = g0.b_2(0L)
    var isVisible = true
    var isEnabled = true
    /** False while the field shows its "required" error. */
    var isValid = true
        private set
    @JvmField var callbacks: FeedbackCallbacks? = null

    fun updateValidity(invalid: Boolean) {
        // Stored inverted: passing true, meaning the error is shown, makes isValid false.
        isValid = !invalid
    }

    /**
     * Same as updateValidity, so after showError(true) isValid stays false until showError(false)
     * is called.
     */
    fun showError(shown: Boolean) = updateValidity(shown)

    /** Draws the field with the composer (the field views override it; a plain state draws nothing). */
    open fun Content(composer: androidx.compose.runtime.Composer, changed: Int) {}

    /**
     * Throws until callbacks is assigned, so an input must not report a change before its field is
     * placed on a page.
     */
    fun callbacks(): FeedbackCallbacks = callbacks ?: throw IllegalStateException("field ${state.id} is not on a page")
}
