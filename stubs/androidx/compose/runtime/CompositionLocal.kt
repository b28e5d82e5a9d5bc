// Stand-in for Compose runtime's CompositionLocal types (see Composer.kt): a local with its default,
// the value a provider gives it, and the provider call that runs content with those values.
package androidx.compose.runtime

abstract class CompositionLocal<T>(@JvmField val defaultFactory: () -> T) {
    fun defaultValue(): T = defaultFactory()
}

abstract class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)

    fun a(value: T): ProvidedValue<T> = provides(value)
}

class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

/**
 * Behaves like the static kind because no reads are tracked; Compose recomposes only the readers
 * of a dynamic local whose value changed.
 */
class DynamicProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

class ProvidedValue<T>(@JvmField val local: CompositionLocal<T>, @JvmField val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

/** Runs [content] with [values] provided (the lowered CompositionLocalProvider call). */
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Any?, composer: Composer, changed: Int) {
    composer.startProviders(values)
    try {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?)(composer, 8)
    } finally {
        composer.endProviders()
    }
}
