/*
 * Callback that hands its stored option to onSelect; every variant value does exactly the same.
 */
package app.feedback

internal class OptionClickAction(
    val onSelect: (FeedbackFieldOption) -> Unit,
    val option: FeedbackFieldOption,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> onSelect(option)
            else -> onSelect(option)
        }
    }
}
