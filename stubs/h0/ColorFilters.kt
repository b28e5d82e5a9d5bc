// Stand-in for Compose graphics' ColorFilter and Paint under the short names the merged feedback code
// uses: t_2 a colour filter (b its colour matrix, when it has one), LayerPaint what L_2.g() makes (p
// sets its filter); the renderer stand-in draws nothing with them.
package h0

class t_2(@JvmField val filter: android.graphics.ColorFilter) {
    @JvmField
    var b: FloatArray? = null
}

class LayerPaint {
    @JvmField
    var colorFilter: t_2? = null

    fun p(filter: t_2) {
        colorFilter = filter
    }
}
