// Stand-in for Guava's Ints.asList view (IntArrayAsList) under the short name the merged code
// uses: the ints of a from index b up to c, as a list.
package M7

/**
 * Read-only here: set throws, unlike Guava's view, which writes set values through to a.
 */
class b_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val a: IntArray) : AbstractList<Int>() {
    override val size: Int
        get() = c - b

    override fun get(index: Int): Int = a[b + checkElementIndex(index)]

    private fun checkElementIndex(index: Int): Int {
        if (index !in 0 until size) throw IndexOutOfBoundsException("index $index, size $size")
        return index
    }
}
