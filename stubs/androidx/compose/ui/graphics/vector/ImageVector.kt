// Stand-in for Compose UI's ImageVector and its builder and path DSL (ui-android is not on this
// build): the vector keeps its paths' nodes; the renderer stand-in draws none.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

class ImageVector(val name: String, val defaultWidth: Dp, val defaultHeight: Dp, val paths: List<VectorPath>) {
    class Builder(
        private val name: String,
        private val defaultWidth: Dp,
        private val defaultHeight: Dp,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
    ) {
        internal val paths = ArrayList<VectorPath>()

        fun build() = ImageVector(name, defaultWidth, defaultHeight, paths)
    }
}

class VectorPath(val fill: Brush?, val nodes: List<String>)

class PathBuilder {
    val nodes = ArrayList<String>()

    fun moveTo(x: Float, y: Float) { nodes += "M$x,$y" }
    fun lineTo(x: Float, y: Float) { nodes += "L$x,$y" }
    fun horizontalLineTo(x: Float) { nodes += "H$x" }
    fun verticalLineTo(y: Float) { nodes += "V$y" }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { nodes += "C$x1,$y1 $x2,$y2 $x3,$y3" }
    fun close() { nodes += "Z" }
}

fun ImageVector.Builder.path(fill: Brush? = null, pathBuilder: PathBuilder.() -> Unit): ImageVector.Builder =
    apply { paths += VectorPath(fill, PathBuilder().apply(pathBuilder).nodes) }
