// Stand-in for Compose runtime's mutableStateOf (g), rememberUpdatedState (h) and derivedStateOf (b)
// under the short name the merged utility code uses.
package androidx.compose.runtime

object d_2 {
    @JvmStatic
    fun g(initial: Any?): MutableState<Any?> = mutableStateOf(initial)

    /** rememberUpdatedState: the latest value (nothing is remembered across compositions here). */
    @JvmStatic
    fun h(value: Any?, composer: Composer): State<Any?> = mutableStateOf(value)

    /** derivedStateOf: a state whose value is computed when read. */
    @JvmStatic
    fun b(calculation: Function0<*>): State<Any?> = object : State<Any?> {
        // Recomputes on every read, while Compose caches the value until its inputs change.
        override val value: Any? get() = calculation()
    }
}
