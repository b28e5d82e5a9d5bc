// Stand-in for Jetpack Compose's runtime (the served runtime-android follows the Compose compiler's
// calling convention, and no Compose compiler runs here): a composable is a plain function run by
// ComposeView.setContent; state is a plain holder. Composer.kt is the renderer that runs the lowered
// composable code of the merged files.
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class Composable

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

/** A plain holder: nothing recomposes on a change here. */
class SnapshotMutableState<T>(override var value: T) : MutableState<T>

/**
 * Takes no policy, while Compose's mutableStateOf takes one that defaults to structural equality.
 */
fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)

/** No composition to remember in: runs the calculation each time. */
inline fun <T> remember(key1: Any?, calculation: () -> T): T = calculation()

/** An Int state (g reads it under the merged code's short name; O.M0_2 is its alias). */
class MutableIntState(var intValue: Int) {
    fun g(): Int = intValue
}

/** A Float state. */
class MutableFloatState(var floatValue: Float)
