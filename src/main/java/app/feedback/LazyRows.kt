/*
 * Item-content functions for lazy rows. LazyItemContent forwards each item call to a
 * LazyListItemRenderer built from its flags, content and list; ListItemLambda accepts the call and
 * draws nothing.
 */
package app.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/** The keys of a lazy row's items (ListSizeAlphaLayer's item kind). */
typealias LazyItemProvider = ListSizeAlphaLayer

/** The content of a lazy row's item: its list entry (LazyListItemRenderer). */
class LazyItemContent(@JvmField val flags: Int, @JvmField val content: ItemList, @JvmField val list: SnapshotStateList<*>) :
    Function4<androidx.compose.foundation.lazy.a_2, Int, O.m_2, Int, Unit> {
    /**
     * A new renderer is built for every item call, and the list's element type is cast away
     * without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: O.m_2, changed: Int) =
        LazyListItemRenderer(flags, content, list as SnapshotStateList<Any?>).invoke(scope, index, composer, changed)
}

/** The content of a lazy row's item of a plain list, with the state it shares (draws nothing here). */
class ListItemLambda(@JvmField val list: List<*>, @JvmField val state: MutableState<*>, @JvmField val value: Int) :
    Function4<Any?, Int, O.m_2, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: O.m_2, changed: Int) {}
}
