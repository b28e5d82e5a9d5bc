// Stand-in for a helper the shrinker merged into com.bumptech.glide.e_2: c packs a Compose Size
// (width's float bits high, height's low); d gives the feedback SDK's component.
package com.bumptech.glide

object e_2 {
    /** coerceIn(value, min, max). */
    @JvmStatic
    fun o(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Animated content of a transition state (the SDK's composable under this name): nothing animates or is drawn here. */
    @JvmStatic
    fun b(state: animation.TransitionState, modifier: a0.p_2, transform: Function1<*, *>, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** A checkbox field's control (the SDK's composable under this name): a tap calls onValue with the new state; draws nothing here. */
    @JvmStatic
    fun f(onValue: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** A field control (the SDK's composable under this name): calls onValue with what the user gives; draws nothing here. */
    @JvmStatic
    fun i(onValue: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** The SDK's component (its app context). */
    @JvmStatic
    val a: di.UxFbComponentHolder.UxFbComponent get() = d()

    /** Scrolls the state by delta. */
    @JvmStatic
    suspend fun M(state: w.z0, delta: Int): Float = state.scrollTo(state.value + delta)

    @JvmStatic
    fun d(): di.UxFbComponentHolder.UxFbComponent = di.UxFbComponentHolder.uxFbComponent

    @JvmStatic
    fun c(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
