/*
 * Groups the feedback screens' composables as static functions on one object. Each function takes
 * its own data first, then a Composer and an Int, and every body is empty.
 */
package screens

import androidx.compose.runtime.Composer
import app.feedback.FeedbackFieldOption

/** The feedback screens' composables (the renderer stand-in draws nothing; they run their code). */
object FeedbackScreens {
    /** The primary section of a feedback screen (draws nothing here). */
    @JvmStatic
    fun primarySection(modifier: androidx.compose.ui.Modifier, viewState: app.state.ViewState, composer: Composer, changed: Int) {}

    /** The secondary section of a feedback screen (draws nothing here). */
    @JvmStatic
    fun secondarySection(modifier: androidx.compose.ui.Modifier, viewState: app.state.ViewState, composer: Composer, changed: Int) {}

    /**
     * The previews take only the composer arguments, since they have no data of their own to show.
     */
    @JvmStatic
    fun HeaderPreview(composer: Composer, changed: Int) {}

    @JvmStatic
    fun FormPreview(composer: Composer, changed: Int) {}

    @JvmStatic
    fun FooterPreview(composer: Composer, changed: Int) {}

    /** A radio option of a field: choosing it calls onSelect with the option. */
    @JvmStatic
    internal fun OptionGroup(selected: Boolean, option: FeedbackFieldOption, onSelect: (FeedbackFieldOption) -> Unit, composer: Composer, changed: Int) {}
}
