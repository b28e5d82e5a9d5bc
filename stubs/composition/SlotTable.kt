// Stand-in for Compose runtime's slot table (not served on Maven Central) under the names the merged
// TaskDispatcher (kind 6) uses. Each group takes five ints in groups: key, flags (bit 0: the group
// holds a node), parent group (-1 for the root), size, and the anchor of its first slot in slots; a
// group's slots run to the next group's anchor.
package composition

class SlotTable(val groups: IntArray, val slots: Array<Any?>, val nodes: Array<Any?>) {
    val groupsSize: Int get() = groups.size / 5

    var openReaders = 0
        private set

    fun openReader(): SlotReader {
        openReaders++
        return SlotReader(this)
    }

    internal fun closed() {
        openReaders--
    }
}

class SlotReader(private val table: SlotTable) {
    val groups: IntArray get() = table.groups
    val groupsSize: Int get() = table.groupsSize
    val slotsSize: Int get() = table.slots.size

    fun isNode(group: Int) = groups[group * 5 + 1] and 1 != 0

    fun node(group: Int): Any? = table.nodes[group]

    fun slot(group: Int, index: Int): Any? = table.slots[SlotTableUtils.slotAnchor(groups, group) + index]

    /** The parent of [group], -1 for the root. */
    fun parent(group: Int) = groups[group * 5 + 2]

    fun key(group: Int) = groups[group * 5]

    fun close() = table.closed()
}

object SlotTableUtils {
    fun slotAnchor(groups: IntArray, group: Int) = groups[group * 5 + 4]
}

/** A value that a slot keeps wrapped (as a remembered observer is): value is what was stored. */
class WrappedValue(val value: Any?)

/** Takes each element of a set in turn. */
fun interface ElementConsumer {
    fun accept(element: Any?)
}
