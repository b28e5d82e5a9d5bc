// Stand-in for Compose foundation's lazy-layout item provider under the short name the merged code
// uses (app/ui/handlers/ComposeLambda kind 2): c the item count, d(index) an item's key, d the
// key-index map (b the index of a key, -1 when it is not there).
package B

class i(private val keys: List<Any?>) {
    @JvmField
    val d = KeyIndexMap(keys)

    fun c(): Int = keys.size

    fun d(index: Int): Any? = keys[index]

    class KeyIndexMap(private val keys: List<Any?>) {
        fun b(key: Any?): Int = keys.indexOf(key)
    }
}
