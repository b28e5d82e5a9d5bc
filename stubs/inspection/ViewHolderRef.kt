// Stand-in for Compose's composition inspection types under the names the merged TaskDispatcher
// (kind 6) uses: a reference to a composition with its slot table and the trace of its parents.
package inspection

import composition.SlotTable

class ViewHolderRef(val composition: Composition) {
    class Composition(val slotTable: SlotTable, val collectsTraces: Boolean, private val parent: List<Any?>) {
        fun parentTrace(): List<Any?> = parent
    }
}

/** Where a value was found: its group, and its slot in that group (null when it is the group's node). */
class SearchResult(val group: Int, val slotIndex: Int?)
