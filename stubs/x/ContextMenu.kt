// Stand-in for Compose foundation's text context menu under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kind 22): g_2 the menu builder (b adds an item: key, enabled, what
// it does), l_2 the menu's state (close), a_2 the menu's anchor state.
package x

class g_2 {
    class Item(@JvmField val key: Any?, @JvmField val enabled: Boolean, @JvmField val onClick: () -> Unit)

    @JvmField
    val items = ArrayList<Item>()

    /** The items (app/feedback/ComposableLambda kind 4), and the menu over a scope (drawn by nothing here). */
    val a: MutableList<Item>
        get() = items

    fun a(scope: a_2, composer: O.m_2, changed: Int) {}

    companion object {
        @JvmStatic
        fun b(builder: g_2, key: Any?, enabled: Boolean, onClick: () -> Unit) {
            builder.items += Item(key, enabled, onClick)
        }
    }
}

class l_2 {
    var open = false

    fun close() {
        open = false
    }
}

class a_2

/** The context menu popup over its state: the renderer stand-in draws no popup, so its content does not run. */
object n_2 {
    @JvmStatic
    fun a(state: a_2, content: W.g_2, composer: O.m_2, changed: Int) {}
}
