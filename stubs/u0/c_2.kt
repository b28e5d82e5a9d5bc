// Stand-in for Compose UI's VelocityTracker under the short name the merged code
// (app/feedback/ComposableLambda's last kind) uses: the positions it was given.
package u0

class c_2 {
    @JvmField
    val positions = ArrayList<Long>()
}
