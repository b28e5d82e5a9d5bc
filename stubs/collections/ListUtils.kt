// Stand-in for Kotlin's emptyList under the name the merged code (ScreenshotProcessor) uses.
package collections

object ListUtils {
    @JvmStatic
    fun empty(): List<Any?> = emptyList()
}
