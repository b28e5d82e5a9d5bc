// Stand-in for Compose UI's draw-cache node internals under the names the merged code uses:
// DrawCacheNode keeps its ScopedGraphics, which is bound to the owner's graphics context.
package drawing

class ScopedGraphics {
    @JvmField
    var graphicsContext: Any? = null

    fun reset() {
        graphicsContext = null
    }
}

open class DrawCacheNode {
    @JvmField
    var scopedGraphics: ScopedGraphics? = null
}
