// Stand-in for Compose helpers the shrinker merged into u.c_2 (app/ui/handlers/DispatchLambda kind
// 25, ComposeLambda): l restores a canvas to a save count, j sets a node's composite key hash.
package u

object c_2 {
    /** Sets the node's composite key hash (no node is made here). */
    @JvmStatic
    fun j(hash: Int, composer: O.m_2, key: Int, setter: Any?) {}

    @JvmStatic
    fun l(context: z0.DrawContext, saveCount: Int) {
        context.p().h()
    }
}
