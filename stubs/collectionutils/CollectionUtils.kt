// Stand-in for Kotlin's collection helpers under the names the merged Java code uses: the empty
// list (defaultList too), the expected size of an iterable, and the index-overflow error.
package collectionutils

object EmptyLists {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}

object ListUtils {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** The empty list. */
    @JvmStatic
    fun defaultList(): List<Any?> = emptyList()
}
