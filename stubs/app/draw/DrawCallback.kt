// Stand-in for a library draw block under the name the merged code uses (app/ui/CallbackAdapter mode
// 4): kind 10 draws an overlay style's colour over a rect (nothing draws on the renderer stand-in).
package app.draw

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.overlay.OverlayStyle

class DrawCallback(@JvmField val kind: Int, @JvmField val rect: Rect, @JvmField val style: OverlayStyle) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(style.color, rect.topLeft, rect.size)
    }
}
