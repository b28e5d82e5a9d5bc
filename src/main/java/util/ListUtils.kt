/*
 * Turns a vararg array, nulls included, into a List, callable statically from Java.
 */
package util

object ListUtils {
    @JvmStatic
    fun listOf(vararg elements: Any?): List<Any?> = elements.toList()
}
