// Stand-in for Compose UI's LayoutNodeDrawScope under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kinds 10 and 25): F_2 the scope (a its canvas draw scope, a()
// draws the content, f0 a Dp in pixels, its layout direction), DrawArea the canvas draw scope (g()
// its size, b its draw context), DrawContext (p() its canvas, w() the canvas's save count, b what it
// draws into), LayerCanvas (s saves a layer, h restores, k saves). Nothing draws on the renderer
// stand-in: no scope is made here.
package z0

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

interface LayerCanvas {
    fun s(bounds: g0.c_2, paint: e2.o_2)

    fun h()

    fun k()
}

interface DrawContext {
    val b: com.bumptech.glide.g_2

    fun p(): LayerCanvas

    fun w(): Int
}

interface DrawArea {
    val b: DrawContext

    fun g(): Long
}

interface F_2 {
    val a: DrawArea
    val layoutDirection: LayoutDirection

    fun a()

    fun f0(dp: Dp): Float
}
