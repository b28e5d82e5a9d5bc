// Stand-in for Jetpack Compose's runtime (served only outside Maven Central, and no Compose compiler
// here): a composable is a plain function run by ComposeView.setContent; state is a plain holder.
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class Composable

interface MutableState<T> {
    var value: T
}

fun <T> mutableStateOf(value: T): MutableState<T> = object : MutableState<T> {
    override var value = value
}

/** No composition to remember in: runs the calculation each time. */
inline fun <T> remember(key1: Any?, calculation: () -> T): T = calculation()
