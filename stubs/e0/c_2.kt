// Stand-in for Compose UI's CacheDrawScope under the short name the merged code uses
// (app/ui/handlers/DispatchLambda kind 27): a the area drawn into (g() its size, its layout
// direction), a(block) keeps the draw block.
package e0

interface Area {
    val layoutDirection: androidx.compose.ui.unit.LayoutDirection

    fun g(): Long
}

class c_2(@JvmField val a: Area) {
    var block: Any? = null

    fun a(block: Any?): Any? {
        this.block = block
        return block
    }
}
