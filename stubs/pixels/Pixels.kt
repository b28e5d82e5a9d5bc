// Stand-in for Coil's size helper under the name the merged code uses: a dimension in pixels
// (Undefined takes the scale's extreme).
package pixels

import sizing.Dimension
import sizing.ScaleMode

fun toPixels(dimension: Dimension, scale: ScaleMode): Int = when (dimension) {
    is Dimension.Pixels -> dimension.px
    Dimension.Undefined -> if (scale == ScaleMode.FILL) Int.MIN_VALUE else Int.MAX_VALUE
}
