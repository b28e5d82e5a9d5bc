/*
 * Maps a field's type to its FieldState subclass and draws a field with its state provided as a
 * CompositionLocal. It also gives each subclass its input callback and converts answer text to the
 * value that input expects. create, input and inputValue must agree on the same subclasses: a type
 * that create turns into a plain FieldState has no input, and its text is read as an integer.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.CallbackAdapter

/**
 * The field states a page's fields are shown with: each kind's field view, drawn by its Content on
 * the renderer stand-in, whose control calls its input (an app.ui.CallbackAdapter) with the user's
 * value: that sets the field's answer, clears its error and tells the presenter.
 */
object FieldViews {
    /**
     * Comment and Email share one view, as do Stars and Smiles. Any other type gets a plain
     * FieldState, which draws nothing.
     */
    @JvmStatic
    fun create(state: FeedbackState): FieldState = when (state.type) {
        SectionType.Header -> HeaderComposable(state)
        SectionType.Text -> FeedbackContent(state)
        SectionType.Comment, SectionType.Email -> FooterComposable(state)
        SectionType.Nps -> BodyComposable(state)
        SectionType.Rating -> ComposeHostContent(state)
        SectionType.Stars, SectionType.Smiles -> ToolbarComposable(state)
        SectionType.Privacy -> ComposeFooterContent(state)
        SectionType.RadioButtons -> OptionContent(state)
        SectionType.CheckBoxes -> OptionsContent(state)
        else -> FieldState(state)
    }

    /** Draws the field with the composer, its state provided to its contents (FeedbackLocals.state). */
    @JvmStatic
    fun draw(field: FieldState, composer: Composer) {
        // Content is wrapped in a lambda so that it runs inside the provider, where
        // FeedbackLocals.state resolves to this field's state.
        val content: (Composer, Int) -> Unit = { c, changed -> field.Content(c, changed) }
        CompositionLocalProvider(arrayOf(FeedbackLocals.state provides field.state), content, composer, 0)
    }

    /**
     * The input the field's control calls (a number for a scale, the text for a text field, a
     * Boolean for the privacy checkbox, an option or a list of options), if the field takes one.
     */
    @JvmStatic
    fun input(field: FieldState): ((Any?) -> Any?)? = when (field) {
        is BodyComposable -> field.content
        is ComposeHostContent -> field.content
        is ToolbarComposable -> field.content
        is FooterComposable -> field.content
        is ComposeFooterContent -> field.content
        is OptionContent -> CallbackAdapter(field, 16)
        is OptionsContent -> CallbackAdapter(field, 13)
        else -> null
    }

    /**
     * What the field's control gives for an answer written as text: a number, the text, true or
     * false, the option (by id or text) or the options; null when the text names no option of it.
     */
    @JvmStatic
    fun inputValue(field: FieldState, text: String): Any? {
        // The cast is unchecked, so options of another element type fail only when option() reads
        // an element.
        @Suppress("UNCHECKED_CAST")
        val options = field.state.options as List<FeedbackFieldOption>
        // Returns the first option, in list order, whose id or text equals the given word.
        fun option(given: String) = options.firstOrNull { it.id == given || it.value == given }
        // Checkbox text is split on runs of whitespace, and one unknown word makes the whole
        // answer null through the non-local return: "a b" with no option b gives null, not [a].
        // The privacy value is true only for "true" in any letter case. On a scale, text that is
        // not an integer, such as "4.5", gives null.
        return when (field) {
            is OptionContent -> option(text.trim())
            is OptionsContent -> text.split(Regex("\\s+")).filter { it.isNotEmpty() }.map { option(it) ?: return null }
            is ComposeFooterContent -> text.trim().toBoolean()
            is FooterComposable -> text
            else -> text.trim().toIntOrNull()
        }
    }
}
