package app.ui

import app.feedback.FeedbackFieldEntry
import app.feedback.FeedbackFieldOption
import app.feedback.FeedbackFieldResult
import app.feedback.FieldState

// The names CallbackAdapter's field and text modes read, joined to the feedback model: a field's
// answer is its result (the selected labels, their option ids, and its extra values), an option's
// label is its value (TextBuilderJoins.kt has the text builder's).

/** A field's answer, as the screens' inputs set it: a view of [FieldState.result]. */
internal val FieldState.answer: FieldAnswer get() = FieldAnswer(result)

internal val FeedbackFieldOption.label: String get() = value

/**
 * The answer of a field: selected holds the chosen labels (or the typed text), selectedIds the ids of
 * the chosen options at the same indices, extraValues the result's other values. Both lists write
 * through to the result's entries, so the presenter's transforms and the submit see them.
 */
internal class FieldAnswer(private val result: FeedbackFieldResult) {
    val selected: MutableList<String> = object : AbstractMutableList<String>() {
        override val size get() = result.labels.size
        override fun get(index: Int) = result.labels[index].value
        override fun set(index: Int, element: String) = get(index).also { put(index, result.labels[index].copy(value = element)) }
        override fun add(index: Int, element: String) = result.setEntries(result.labels.toMutableList().apply { add(index, FeedbackFieldEntry(element)) })
        override fun removeAt(index: Int) = get(index).also { result.setEntries(result.labels.toMutableList().apply { removeAt(index) }) }
    }

    val selectedIds: MutableList<String> = object : AbstractMutableList<String>() {
        override val size get() = result.labels.takeWhile { it.id != null }.size
        override fun get(index: Int) = result.labels[index].id ?: throw IndexOutOfBoundsException("no option id at $index")
        override fun set(index: Int, element: String) = get(index).also { put(index, result.labels[index].copy(id = element)) }
        /** An id is added for the label at its index, which the label list holds already. */
        override fun add(index: Int, element: String) = put(index, result.labels[index].copy(id = element))
        override fun removeAt(index: Int) = get(index).also { put(index, result.labels[index].copy(id = null)) }
    }

    val extraValues: MutableList<Any?> get() = result.choices

    private fun put(index: Int, entry: FeedbackFieldEntry) =
        result.setEntries(result.labels.toMutableList().apply { set(index, entry) })
}

/** A field's change, told to the presenter as any input's (CallbackAdapter mode 6). */
internal fun app.feedback.CampaignPresenter.onFieldChanged(field: app.feedback.FeedbackField, value: Any?) = onValueChanged(field)

/** An hour field's answer is picked in a dialog; no picker is drawn on the renderer stand-in, so the field reports as it stands. */
internal fun app.feedback.CampaignPresenter.openPicker(field: app.feedback.FeedbackField) = onFieldChanged(field, null)

/** The dialog's focus handler: gaining focus starts the interaction (CallbackAdapter mode 14). */
internal val app.feedback.CoreDialogsCallbacks.onFocused: () -> Unit get() = startInteraction
