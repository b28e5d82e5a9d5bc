// Stand-in for Compose foundation's hover/press pointer handler under the short name the merged
// code (app/feedback/ComposableLambda kind 1) uses: the block a pointerInput modifier runs (no
// pointer events come on the renderer stand-in).
package F

class z0_2(@JvmField val scope: Any?, @JvmField val state: Any?, @JvmField val source: Any?, @JvmField val handler: Any?, @JvmField val unused: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
