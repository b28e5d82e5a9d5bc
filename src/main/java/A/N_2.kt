package A

import Ed.L2_2
import Ed.O0_2
import O.e0_2

/** A tap on an option: selects it, remembers it in the form state and reports it. */
class N_2(private val selected: e0_2, private val form: L2_2, private val onSelect: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(option: Any?): Any? {
        selected.value = option
        form.lastChosen = option as O0_2
        return (onSelect as (Any?) -> Any?)(option)
    }
}
