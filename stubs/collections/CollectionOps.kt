// Stand-in for a Kotlin collections helper (plus on two collections) under the name the merged
// TaskDispatcher (kind 6) uses.
package collections

object CollectionOps {
    fun concat(first: Collection<*>, second: Collection<*>): List<Any?> = first + second
}
