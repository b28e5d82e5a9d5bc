// Stand-in for a library callback the shrinker named B.y_2 (app/ui/handlers/DispatchLambda kind 18:
// told the error a DataStore scope ended with; ComposeLambda kind 2: an item's dispose effect).
package B

class y_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    @JvmField
    var error: Any? = null

    override fun invoke(error: Any?) {
        this.error = error
    }
}
