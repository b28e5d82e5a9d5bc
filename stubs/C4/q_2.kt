// Stand-in for a lambda the shrinker put under C4.q_2 (app/ui/handlers/DispatchLambda kind 24):
// kind 4 runs the action and says it was handled.
package C4

class q_2(private val kind: Int, private val action: () -> Any?) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
