/*
 * A function object with two behaviours chosen by kind: kind 8 ignores its argument and returns
 * the element of the ref held third; any other kind writes the option into the selection holder,
 * records it as the form's lastChosen and returns what the callback gives for it. The first public
 * constructor fixes kind 0, and an option that is not an O0_2 makes that path throw
 * ClassCastException.
 */
package A

import Ed.L2_2
import Ed.O0_2
import O.e0_2
import kotlin.jvm.internal.Ref

/**
 * A lambda the shrinker merged by kind: kind 0 a tap on an option (selects it, remembers it in the
 * form state and reports it); kind 8 a text field's measurable, read from its ref when invoked.
 */
class N_2 private constructor(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    constructor(selected: e0_2, form: L2_2, onSelect: Function1<*, *>) : this(selected, form, onSelect, 0)

    constructor(layoutId: Any?, policy: Any?, measurable: Ref.ObjectRef<*>, kind: Int) : this(layoutId, policy, measurable as Any?, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(option: Any?): Any? {
        if (kind == 8) return (third as Ref.ObjectRef<*>).element
        (first as e0_2).value = option
        (second as L2_2).lastChosen = option as O0_2
        return (third as (Any?) -> Any?)(option)
    }
}
