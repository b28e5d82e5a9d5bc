/*
 * Wraps three composable calls as two-argument functions of a composer and an int, choosing among
 * them by id. Two branches render a feedback option with its selected flag and select callback.
 * The third renders an image section from a modifier, the selected flag and a body. target and
 * content hold whichever objects the chosen branch casts back.
 */
package app.feedback

import components.FeedbackComponents
import composable.ComposableLambda
import images.Images
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.Updates
import screens.FeedbackScreens
import ui.Modifier

internal class DelegatingLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val id: Int

    @JvmField
    val selected: Boolean

    @JvmField
    val target: Any?

    @JvmField
    val content: Function<*>

    /**
     * Meant for ids 0 and 1. The modifier and changed arguments are not stored, and any other id
     * would reach the else branch and throw when casting the option to Modifier.
     */
    constructor(
        modifier: Modifier,
        selected: Boolean,
        option: FeedbackFieldOption,
        onSelect: (FeedbackFieldOption) -> Unit,
        changed: Int,
        id: Int
    ) : super(2) {
        this.id = id
        this.selected = selected
        this.target = option
        this.content = onSelect
    }

    constructor(modifier: Modifier, selected: Boolean, body: ComposableLambda, changed: Int) : super(2) {
        this.id = 2
        this.target = modifier
        this.selected = selected
        this.content = body
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        val id = this.id
        val composer = o as Composer
        (o1 as Number).toInt()
        when (id) {
            0 -> {
                val option = this.target as FeedbackFieldOption
                val onSelect = this.content as (FeedbackFieldOption) -> Unit
                val flags = Updates.updateChangedFlags(1)
                FeedbackScreens.OptionGroup(selected, option, onSelect, composer, flags)
                return Unit
            }
            1 -> {
                val option = this.target as FeedbackFieldOption
                val onSelect = this.content as (FeedbackFieldOption) -> Unit
                val flags = Updates.updateChangedFlags(1)
                FeedbackComponents.OptionSelector(selected, option, onSelect, composer, flags)
                return Unit
            }
            else -> {
                val modifier = this.target as Modifier
                val body = this.content as ComposableLambda
                val flags = Updates.updateChangedFlags(385)
                Images.ImageSection(modifier, selected, body, composer, flags)
                return Unit
            }
        }
    }
}
