// Stand-in for Compose UI's pointerInput modifier under the short name the merged code
// (app/feedback/ComposableLambda kind 1) uses: the modifier, as no pointer events come here.
package t0

object x_2 {
    /**
     * Gives back the modifier unchanged and never runs block, unlike Compose's pointerInput, which
     * adds a node that runs it.
     */
    @JvmStatic
    fun a(modifier: a0.p_2, key: Any?, block: Function2<*, *, *>): a0.p_2 = modifier
}
