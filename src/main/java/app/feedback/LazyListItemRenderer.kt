/*
 * Renders the entry at each index of items as a ListEntryRow, first merging change bits for the
 * scope and the index into the mask.
 */
package app.feedback

import androidx.compose.runtime.snapshots.SnapshotStateList
import entries.ListEntryRow
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class LazyListItemRenderer(
    @JvmField val flags: Int,
    @JvmField val content: ItemList,
    @JvmField val items: SnapshotStateList<Any?>,
) : Lambda<Unit>(4), Function4<androidx.compose.foundation.lazy.a_2, Int, O.m_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: O.m_2,
        mask: Int,
    ) {
        var dirty = mask
        if ((mask and 0xe) == 0) {
            dirty = (if ((composer as O.s_2).f(scope)) 4 else 2) or mask
        }
        if ((mask and 0x70) == 0) {
            dirty = dirty or (if ((composer as O.s_2).d(index)) 32 else 16)
        }
        // Skip the item when nothing it reads has changed
        if ((dirty and 0x2db) == 146 && (composer as O.s_2).A()) {
            composer.R()
        } else {
            val entry = items[index] as ListEntry
            ListEntryRow(entry, content, composer, (flags shl 3) and 0x70 or 8)
        }
    }
}
