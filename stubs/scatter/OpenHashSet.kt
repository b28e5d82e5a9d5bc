// Stand-in for androidx.collection's ScatterSet storage (not served on Maven Central) under the name
// the merged TaskDispatcher (kind 1) reads: the element slots, and the metadata longs that pack eight
// one-byte slot states each (high bit clear: the slot is full).
package scatter

class OpenHashSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
