// Stand-in for Compose runtime internals under the short names the merged utility code uses (the
// classes they stand for are in androidx/compose/runtime): m_2 Composer, s_2 ComposerImpl, e0_2 and
// P0_2 MutableState, Z0_2 State, M0_2 MutableIntState, p0_2 ProvidedValue, m0_2 CompositionLocalMap,
// l_2.a the empty slot, z_2 the runtime's helper calls (v updateChangedFlags, t the node setter call, b
// CompositionLocalProvider, m the composite key hash), t_2.c the runtime's error, D0 SkippableUpdater.
package O

import androidx.compose.runtime.Composer

typealias m_2 = Composer
typealias s_2 = androidx.compose.runtime.ComposerImpl
typealias e0_2 = androidx.compose.runtime.MutableState<Any?>
typealias P0_2<T> = androidx.compose.runtime.MutableState<T>
typealias Z0_2<T> = androidx.compose.runtime.State<T>
typealias p0_2 = androidx.compose.runtime.ProvidedValue<*>
typealias m0_2 = androidx.compose.runtime.CompositionLocalMap
typealias M0_2 = androidx.compose.runtime.MutableIntState

typealias CompositionLocal = androidx.compose.runtime.StaticProvidableCompositionLocal<Any?>

object l_2 {
    /** The marker for "nothing remembered yet". */
    @JvmField
    val a = Composer.Empty
}

/**
 * l makes a new scope on every call and nothing cancels it, unlike rememberCoroutineScope, which
 * keeps one per call site and cancels it when that leaves the composition.
 */
object z_2 {
    /** updateChangedFlags. */
    @JvmStatic
    fun v(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set: no node is made here, so nothing to set. */
    @JvmStatic
    fun t(setter: Any?, composer: Composer, value: Any?) {}

    /** CompositionLocalProvider(values, content). */
    @JvmStatic
    fun b(values: Array<out p0_2>, content: Any?, composer: Composer, changed: Int) =
        androidx.compose.runtime.CompositionLocalProvider(values, content, composer, changed)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = v(flags)

    @JvmStatic
    fun set(setter: Any?, composer: Composer, value: Any?) = t(setter, composer, value)

    /** currentCompositeKeyHash. */
    @JvmStatic
    fun m(composer: Composer): Int = composer.compoundKeyHash

    /** DisposableEffect(key, effect): no lasting composition here, so no effect runs. */
    @JvmStatic
    fun c(key: Any?, effect: Function1<Any?, Any?>, composer: Composer) {}

    /** LaunchedEffect(key, block): no lasting composition here, so nothing is launched. */
    @JvmStatic
    fun f(block: Function2<Any?, Any?, Any?>, composer: Composer, key: Any?) {}

    /** The coroutine scope of the composition (rememberCoroutineScope): the main thread's. */
    @JvmStatic
    fun l(composer: Composer): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
}

object t_2 {
    /** composeRuntimeError. */
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException("Compose runtime internal error: $message")

    /** Records the removal of the slots from start to end (no slot table here: nothing to remove). */
    @JvmStatic
    fun a(start: Int, end: Int, slots: Any?) {}
}

class D0(@JvmField val composer: Composer)
