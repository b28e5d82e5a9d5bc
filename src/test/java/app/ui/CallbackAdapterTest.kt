/*
 * Checks that calling a CallbackAdapter with a chosen value stores that value as the field's
 * result and reports the field through its callbacks. Each field is built over a reflection proxy
 * of FeedbackState and given callbacks that append every field passed to onUpdateFromButton to the
 * shared list told. The tests then read the result's labels and keys, the field's validity and
 * that list.
 */
package app.ui

import app.feedback.ComposeFooterContent
import app.feedback.FeedbackCallbacks
import app.feedback.FeedbackFieldOption
import app.feedback.FeedbackState
import app.feedback.FieldState
import app.feedback.OptionContent
import app.feedback.OptionsContent
import app.feedback.SectionType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The inputs the field views' controls call set the field's answer as the presenter reads it. */
class CallbackAdapterTest {
    /**
     * JUnit 4 creates a new test-class instance for each test, so each test starts with this list
     * empty.
     */
    private val told = ArrayList<FieldState>()

    /**
     * The proxy answers getId with "f1" and getType or getSectionType with the given type. Every
     * other method returns null, so only these getters have values for the field to read.
     */
    private fun state(type: SectionType) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackState::class.java)) { _, method, _ ->
        when (method.name) {
            "getId" -> "f1"
            "getType", "getSectionType" -> type
            else -> null
        }
    } as FeedbackState

    private fun <T : FieldState> field(make: (FeedbackState) -> T, type: SectionType) = make(state(type)).also {
        it.callbacks = object : FeedbackCallbacks {
            override fun onStart() {}
            override fun onStep(step: Int) {}
            // This is the only callback that records anything; the others do nothing.
            override fun onUpdateFromButton(fieldState: FieldState) { told += fieldState }
            override fun onItems(items: List<FieldState>) {}
            override fun onState(scrollState: w.z0) {}
        }
        it.showError(true)
    }

    @Test
    fun chosenOptionsBecomeTheAnswerKeyedByTheirIds() {
        val checkBoxes = field(::OptionsContent, SectionType.CheckBoxes)
        CallbackAdapter(checkBoxes, 13).invoke(listOf(FeedbackFieldOption("o1", "Yes", 1, false), FeedbackFieldOption("o3", "Maybe", 3, false)))
        assertEquals(listOf("Yes", "Maybe"), checkBoxes.result.labels.map { it.value })
        // randomKeys holds the chosen options' ids in the order they were given.
        assertEquals(listOf("o1", "o3"), checkBoxes.result.randomKeys)
        assertTrue(checkBoxes.isValid)
        // The single report carries the field object itself.
        assertEquals(listOf<FieldState>(checkBoxes), told)

        // Choosing again replaces the answer; an option with no label leaves it empty.
        val radio = field(::OptionContent, SectionType.RadioButtons)
        CallbackAdapter(radio, 16).invoke(FeedbackFieldOption("o2", "No", 2, false))
        assertEquals(listOf("o2"), radio.result.randomKeys)
        CallbackAdapter(radio, 16).invoke(FeedbackFieldOption("o4", "", 4, false))
        assertTrue(radio.result.labels.isEmpty())
    }

    @Test
    fun privacyCheckboxAnswersTrueOnlyWhenChecked() {
        val privacy = field(::ComposeFooterContent, SectionType.Privacy)
        CallbackAdapter(privacy, 11).invoke(true)
        assertEquals(listOf("true"), privacy.result.labels.map { it.value })
        CallbackAdapter(privacy, 11).invoke(false)
        assertTrue(privacy.result.labels.isEmpty())
        // Both calls were reported, so unchecking notifies as checking does.
        assertEquals(2, told.size)
    }
}
