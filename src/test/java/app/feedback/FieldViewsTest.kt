/*
 * Checks that each field kind's input turns console text into the field's answer labels and
 * reports the field through onUpdateFromButton, the only callback recorded.
 */
package app.feedback

import feedback.shared.sdk.api.network.entities.Field
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FieldViewsTest {
    /**
     * Ids of the fields reported through onUpdateFromButton, in order.
     */
    private val told = ArrayList<String>()
    private val callbacks = object : FeedbackCallbacks {
        override fun onStart() {}
        override fun onStep(step: Int) {}
        override fun onUpdateFromButton(fieldState: FieldState) { told += fieldState.state.id }
        override fun onItems(items: List<FieldState>) {}
        override fun onState(scrollState: w.z0) {}
    }

    /**
     * Parses the field JSON, wraps it in an adapter with 1 as its second argument, builds its
     * state and attaches the recording callbacks.
     */
    private fun view(json: String) =
        FieldViews.create(FeedbackItemAdapter(Field.parseJson(JSONObject(json)), 1)).also { it.callbacks = callbacks }

    /** Answers as the console does: the text turned into what the field's control gives, through its input. */
    private fun answer(field: FieldState, text: String): List<Pair<String, String?>> {
        // Both the parsed value and the input must exist for this kind, or the !! throws.
        FieldViews.input(field)!!(FieldViews.inputValue(field, text)!!)
        // Each label as its value and option id.
        return field.result.labels.map { it.value to it.id }
    }

    @Test
    fun eachKindsInputSetsTheAnswerAndTellsThePresenter() {
        val nps = view("""{"id": "nps", "type": "nps", "value": "Score?"}""")
        val why = view("""{"id": "why", "type": "radio_buttons", "value": "Why?", "options": [{"id": "o1", "value": "Price"}, {"id": "o2", "value": "Delivery"}]}""")
        val note = view("""{"id": "note", "type": "comment", "value": "Anything else?"}""")
        // An nps answer keeps the text as its label, with no id.
        assertEquals(listOf("9" to null), answer(nps, "9"))
        // For radio buttons the text is an option id: o2 gives the label Delivery with id o2.
        assertEquals(listOf("Delivery" to "o2"), answer(why, "o2"))
        // A comment keeps its text as written, asterisks included.
        assertEquals(listOf("Came **late**" to null), answer(note, "Came **late**"))
        // Each input reported its field exactly once, in the order answered.
        assertEquals(listOf("nps", "why", "note"), told)
        // An unknown option id gives no value at all.
        assertNull(FieldViews.inputValue(why, "o3"))
    }
}
