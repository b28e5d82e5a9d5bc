/*
 * Defers one of four composable calls until Compose invokes it with a Composer. Each public
 * constructor fixes the kind, and invoke uses it to cast the stored target, first and second slots
 * back to the types that call needs.
 */
package app.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.feedback.AnimatedCloseButton
import app.ui.ItemProvider
import app.ui.ErrorMapper

class LambdaWrapper private constructor(
    private val kind: Int,
    private val target: Any,
    private val first: Any?,
    private val index: Int,
    private val second: Any?,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Every public constructor maps to a distinct kind from 0 to 3, so the argument order given
     * here decides which composable runs later.
     */
    constructor(target: ItemProvider, first: Any?, index: Int, second: Any?, flags: Int) :
        this(0, target, first, index, second, flags)

    constructor(first: Any?, index: Int, target: C.E_2, second: W.g_2, flags: Int) :
        this(1, target, first, index, second, flags)

    constructor(target: O.M0_2, index: Int, first: MutableState<Boolean>, second: () -> Unit, flags: Int) :
        this(2, target, first, index, second, flags)

    /**
     * Unlike the other constructors, index comes after second here, and invoke uses it as the
     * flags value.
     */
    constructor(target: String, first: a0.p_2, second: () -> Unit, index: Int, flags: Int) :
        this(3, target, first, index, second, flags)

    /**
     * The changed value passed in is ignored; each branch instead ORs 1 into its stored flags
     * before passing them through O.z_2.v.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ErrorMapper.ItemContent(
                target as ItemProvider,
                first,
                index,
                second,
                composer,
                O.z_2.v(flags or 1)
            )

            1 -> A7.b_2.g(
                first,
                index,
                target as C.E_2,
                second as W.g_2,
                composer,
                O.z_2.v(flags or 1)
            )

            2 -> AnimatedCloseButton(
                target as O.M0_2,
                index,
                first as MutableState<Boolean>,
                second as () -> Unit,
                composer,
                O.z_2.v(flags or 1)
            )

            // here index carries the changed flags and flags the default mask
            else -> ResultKt.ActionLabel(
                target as String,
                first as a0.p_2,
                second as () -> Unit,
                composer,
                O.z_2.v(index or 1),
                flags
            )
        }
    }
}
