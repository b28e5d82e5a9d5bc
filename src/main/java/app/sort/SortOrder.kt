/*
 * Sorts comparable values ascending when mode is 0 and descending for any other mode; reversed()
 * returns the shared opposite instance instead of wrapping this one.
 */
package app.sort

import java.util.Comparator

class SortOrder(val mode: Int) : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = when (mode) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> =
        if (mode == 0) DESC else ASC

    companion object {
        val ASC: Comparator<Comparable<Any>> = SortOrder(0)
        val DESC: Comparator<Comparable<Any>> = SortOrder(1)
    }
}
