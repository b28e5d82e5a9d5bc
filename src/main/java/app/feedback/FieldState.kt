package app.feedback

/**
 * A field (or button, or the privacy block) of the shown page: what it is (state), the answer it
 * holds (result), and whether the campaign's transforms show it and its answer is valid. The
 * screen's inputs set the answer, clear the error and tell the presenter (callbacks()).
 */
open class FieldState(@JvmField val state: FeedbackState) {
    val result = FeedbackFieldResult(state.id, state.sectionType)
    var isVisible = true
    var isEnabled = true
    /** False while the field shows its "required" error. */
    var isValid = true
        private set
    @JvmField var callbacks: FeedbackCallbacks? = null

    fun updateValidity(invalid: Boolean) {
        isValid = !invalid
    }

    fun showError(shown: Boolean) = updateValidity(shown)

    fun callbacks(): FeedbackCallbacks = callbacks ?: throw IllegalStateException("field ${state.id} is not on a page")
}
