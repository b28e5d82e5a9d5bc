// Stand-in for Compose UI's LayoutCoordinates and its owner under the names the merged code uses
// (app/ui/CallbackAdapter modes 12 and 23): a position in the window, the size, whether attached,
// and the owner's matrix transform. Nothing is laid out on the renderer stand-in, so no coordinates
// are made here.
package app.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

interface LayoutCoordinatesLike {
    val size: IntSize

    fun toWindowOffset(local: Offset): Offset

    fun isAttached(): Boolean
}

interface LayoutOwner {
    fun transformFrom(coordinates: LayoutCoordinatesLike, matrix: FloatArray)
}

interface OwnedCoordinates : LayoutCoordinatesLike {
    val owner: LayoutOwner
}

fun ownerOf(coordinates: LayoutCoordinatesLike): LayoutOwner = (coordinates as OwnedCoordinates).owner
