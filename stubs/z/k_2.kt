// Stand-in for Compose foundation's MutableInteractionSource under the short name the merged code
// (app/feedback/ComposableLambda kinds 1 and 3) uses: the interactions it was told of.
package z

class k_2 {
    @JvmField
    val interactions = ArrayList<j_2>()
}
