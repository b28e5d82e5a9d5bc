// Stand-in for Compose graphics' layer scopes under the short names the merged feedback code uses:
// z_2 GraphicsLayerScope, M_2 the reusable scope a layer block is run on (a alpha, f scale, k
// transform origin); the renderer stand-in draws no layer, the values are only kept.
package h0

interface z_2

open class M_2 : z_2 {
    @JvmField var alpha = 1f
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    /**
     * Starts at 0L, which packs the origin (0, 0); Compose's layer scope starts at
     * TransformOrigin.Center, (0.5, 0.5).
     */
    @JvmField var transformOrigin = 0L

    fun a(value: Float) {
        alpha = value
    }

    /** The layer's size (packed). */
    @JvmField var n = 0L

    fun e(value: Float) {
        scaleX = value
    }

    fun f(value: Float) {
        scaleX = value
        scaleY = value
    }

    fun k(origin: Long) {
        transformOrigin = origin
    }
}
