// Stand-in for Coil's Size, Dimension and Scale under the names the merged code uses.
package sizing

enum class ScaleMode { FILL, FIT }

sealed class Dimension {
    class Pixels(@JvmField val px: Int) : Dimension()

    object Undefined : Dimension()
}

data class TargetSize(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ORIGINAL = TargetSize(Dimension.Undefined, Dimension.Undefined)
    }
}
