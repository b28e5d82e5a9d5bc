// Stand-in for a library builder the shrinker named A7.b_2; g is Compose foundation's
// LazyLayoutPinnableItem (app/render/LambdaWrapper kind 1): runs the item's content.
package A7

class b_2 {
    companion object {
        /** The checkbox indicator of an option row (the SDK's, under this name); draws nothing here. */
        @JvmStatic
        fun l(modifier: a0.p_2, checked: Boolean, composer: O.m_2, changed: Int, defaults: Int) {}

        /**
         * Runs content bare; Compose's version also provides a pinnable container.
         */
        @JvmStatic
        fun g(key: Any?, index: Int, pinnedItems: C.E_2, content: W.g_2, composer: O.m_2, changed: Int) {
            content(composer, 0)
        }
    }
}
