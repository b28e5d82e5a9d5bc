// Stand-in for Kotlin's emptyList (and listOf one element) under the name the merged code (ScreenshotProcessor) uses.
package collections

object ListUtils {
    @JvmStatic
    fun empty(): List<Any?> = emptyList()

    /** listOf(element). */
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}
