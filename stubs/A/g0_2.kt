// Stand-in for a library lambda group the shrinker named A.g0_2 (app/feedback/ComposableLambda kinds
// 1 and 4: an interaction source's effect, a context menu's items): a kind and what it works on.
// Nothing runs it on the renderer stand-in, which runs no effects and draws no menu.
package A

class g0_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
