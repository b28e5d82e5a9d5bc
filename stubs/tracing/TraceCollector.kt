// Stand-in for Compose runtime's composition trace collection under the name the merged TaskDispatcher
// (kind 6) uses: the keys of a group and of each group above it, innermost first.
package tracing

import composition.SlotReader

object TraceCollector {
    fun collect(reader: SlotReader, group: Int, slotIndex: Int?): List<Any?> {
        val frames = ArrayList<Any?>()
        var current = group
        while (current >= 0) {
            frames += reader.key(current)
            current = reader.parent(current)
        }
        return frames
    }
}
