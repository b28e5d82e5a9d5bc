// Stand-in for Compose UI's ImageVector and its builder and path DSL (ui-android is not on this
// build): the vector keeps its paths' nodes (ui-graphics' PathBuilder makes them); the renderer
// stand-in draws none.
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

        /**
         * The viewport size is dropped: unlike Compose's ImageVector, the result has no
         * viewportWidth or viewportHeight.
         */
        fun build() = ImageVector(name, defaultWidth, defaultHeight, paths)
    }
}

class VectorPath(val fill: Brush?, val nodes: List<PathNode>)

fun ImageVector.Builder.path(fill: Brush? = null, pathBuilder: PathBuilder.() -> Unit): ImageVector.Builder =
    apply { paths += VectorPath(fill, PathBuilder().apply(pathBuilder).nodes) }
