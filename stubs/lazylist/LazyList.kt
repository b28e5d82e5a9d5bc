// Stand-in for Compose foundation's LazyListScope and a key lambda under the made-up names the merged
// feedback code uses: items keeps what a lazy row would show (count, keys, item content); nothing is
// laid out here.
package lazylist

import androidx.compose.runtime.internal.ComposableLambdaImpl

open class RowItemsScope {
    class Items(@JvmField val count: Int, @JvmField val key: ((Int) -> Any?)?, @JvmField val content: ComposableLambdaImpl)

    @JvmField
    val items = ArrayList<Items>()

    fun items(count: Int, key: ((Int) -> Any?)?, content: ComposableLambdaImpl) {
        items += Items(count, key, content)
    }
}

/** The key of a lazy list's item: the item itself. */
class ListKeys(@JvmField val list: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = list[index]
}
