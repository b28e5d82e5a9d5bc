// Stand-in for Compose graphics' Shape and Outline under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kinds 26 and 27): P_2 a shape (a its outline at a size, layout
// direction and density), I_2 an outline.
package h0

class I_2(@JvmField val bounds: Long)

fun interface P_2 {
    fun a(size: Long, direction: androidx.compose.ui.unit.LayoutDirection, density: Any?): I_2
}
