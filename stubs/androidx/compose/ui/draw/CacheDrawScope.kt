// Stand-in for Compose UI's CacheDrawScope (ui-android is not on this build, see
// androidx/compose/runtime/Composer.kt): the size of the area drawn into and the draw block kept
// for it (the renderer stand-in draws nothing).
package androidx.compose.ui.draw

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

class CacheDrawScope(val size: Size) {
    var drawBehind: ((DrawScope) -> Unit)? = null

    fun onDrawBehind(block: (DrawScope) -> Unit): DrawResult {
        drawBehind = block
        return DrawResult(block)
    }
}

class DrawResult(val block: (DrawScope) -> Unit)
