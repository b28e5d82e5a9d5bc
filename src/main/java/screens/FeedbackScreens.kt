package screens

import androidx.compose.runtime.Composer
import app.feedback.FeedbackFieldOption

/** The feedback screens' composables (the renderer stand-in draws nothing; they run their code). */
object FeedbackScreens {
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
