// Stand-in for Kotlin's Map.getValue under the name the merged TaskDispatcher uses: the value of a key
// that must be in the map.
package collections

object MapLookup {
    fun <K, V> valueOf(key: K, map: Map<K, V>): V = map.getValue(key)
}
