// Stand-in for Compose runtime's mutableStateOf under the short name the merged utility code uses.
package androidx.compose.runtime

object d_2 {
    @JvmStatic
    fun g(initial: Any?): MutableState<Any?> = mutableStateOf(initial)
}
