/*
 * Packs the arguments of one of six composable calls into four untyped slots plus an int, so one
 * class can stand in for each of them as a two-argument function of a composer and an int. The id
 * chosen at construction picks the branch in invoke. That branch casts the slots back to the types
 * it expects and calls its target composable with the composer passed as the first argument. Each
 * constructor fixes its own slot layout, and that layout must match the casts of its branch, or
 * invoke throws ClassCastException.
 */
package app.feedback

import animation.AnimationState
import animation.TransitionState
import coil.compose.AsyncImagePainter
import components.FeedbackComponents
import composable.ComposableLambda
import graphics.ImageVector
import input.InputValue
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import material.SheetState
import material.Sheets
import measure.ContentScale
import painter.PainterImages
import rating.RatingBars
import runtime.Composer
import runtime.MutableState
import runtime.Updates
import selection.SelectionItem
import selection.SelectionState
import selection.SelectionViews
import ui.Alignment
import ui.Modifier

class ComposableAction : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 is the rating bar, 1 the bottom sheet, 2 the painter image, 3
     * the e_2.b call and 4 the selectable item; any other value falls through to the selection
     * field.
     */
    @JvmField
    val id: Int

    /**
     * The four slots have no fixed meaning, since their types depend on id. The constructors do
     * not all fill them in parameter order: the transition and selectable-item constructors put
     * the modifier in first.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val changed: Int

    /**
     * Sets up id 5, which invoke handles in its else branch together with every id outside 0 to 4.
     */
    constructor(value: InputValue, onClick: Function0<*>, state: SelectionState, padding: PaddingValues, changed: Int) : super(2) {
        this.id = 5
        this.first = value
        this.second = onClick
        this.third = state
        this.fourth = padding
        this.changed = changed
    }

    /**
     * Sets up the rating bar branch. The count is kept in the changed field, and invoke passes it
     * back as RatingBar's count argument, not as part of the flags.
     */
    constructor(
        modifier: Modifier,
        count: Int,
        state: MutableState,
        filled: ImageVector,
        empty: ImageVector,
        flags: Int
    ) : super(2) {
        this.id = 0
        this.first = modifier
        this.changed = count
        this.second = state
        this.third = filled
        this.fourth = empty
    }

    /**
     * Takes any id from the caller, and it is the only constructor that can produce ids 1 and 2.
     * For id 1 the slots must hold a Function0, SheetState, AnimationState and ComposableLambda in
     * order; for id 2 they must hold a Modifier, AsyncImagePainter, Alignment and ContentScale.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, id: Int) : super(2) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * The modifier goes into first and the state into second, which is the order case 3 reads them
     * back in.
     */
    constructor(
        state: TransitionState,
        modifier: Modifier,
        transform: Function1<*, *>,
        content: Function1<*, *>,
        changed: Int
    ) : super(2) {
        this.id = 3
        // Touches the shared lambda so its holder is initialized.
        ListSingletons.itemLambda
        this.second = state
        this.first = modifier
        this.third = transform
        this.fourth = content
        this.changed = changed
    }

    /**
     * The item goes into second and the modifier into first, matching the casts in case 4.
     */
    constructor(item: SelectionItem, onClick: Function0<*>, modifier: Modifier, padding: PaddingValues, changed: Int) : super(2) {
        this.id = 4
        this.second = item
        this.third = onClick
        this.first = modifier
        this.fourth = padding
        this.changed = changed
    }

    /**
     * Casts the first argument to Composer and checks that the second is a Number, then dispatches
     * on id; every branch returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val id = this.id
        val changed = this.changed
        val unit = Unit
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first
        when (id) {
            0 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val modifier = first as Modifier
                val state = second as MutableState
                val filled = third as ImageVector
                val empty = fourth as ImageVector
                // Here the flags are built from the constant 1 alone, because the changed field
                // holds the star count rather than a mask.
                val flags = Updates.updateChangedFlags(1)
                RatingBars.RatingBar(modifier, this.changed, state, filled, empty, composer, flags)
                return unit
            }
            1 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                // Branches 1 to 5 OR 1 into the stored mask, so the lowest bit is always set; for
                // changed = 6 the value given to updateChangedFlags is 7.
                Sheets.BottomSheet(
                    first as Function0<*>,
                    second as SheetState,
                    third as AnimationState,
                    fourth as ComposableLambda,
                    composer,
                    Updates.updateChangedFlags(changed or 1)
                )
                return unit
            }
            2 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                PainterImages.PainterImage(
                    first as Modifier,
                    second as AsyncImagePainter,
                    third as Alignment,
                    fourth as ContentScale,
                    composer,
                    Updates.updateChangedFlags(changed or 1)
                )
                return unit
            }
            3 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val state = second as TransitionState
                val modifier = first as Modifier
                val transform = third as Function1<*, *>
                val content = fourth as Function1<*, *>
                val item = ListSingletons.itemLambda
                com.bumptech.glide.e_2.b(state, modifier, transform, content, composer, Updates.updateChangedFlags(changed or 1))
                return unit
            }
            4 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                FeedbackComponents.SelectableItem(
                    second as SelectionItem,
                    third as Function0<*>,
                    first as Modifier,
                    fourth as PaddingValues,
                    composer,
                    Updates.updateChangedFlags(changed or 1)
                )
                return unit
            }
            else -> {
                // Reached for id 5 and for any id not matched above, so an unexpected id lands
                // here and throws on the casts if the slots hold other types.
                val composer = o as Composer
                (o1 as Number).toInt()
                SelectionViews.SelectionField(
                    first as InputValue,
                    second as Function0<*>,
                    third as SelectionState,
                    fourth as PaddingValues,
                    composer,
                    Updates.updateChangedFlags(changed or 1)
                )
                return unit
            }
        }
    }
}
