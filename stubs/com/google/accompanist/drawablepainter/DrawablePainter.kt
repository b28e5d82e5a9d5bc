// Stand-in for Accompanist's DrawablePainter (it needs Compose, not served here) under the member
// names the merged code uses: f the drawable, g the invalidation tick, h the drawable's size.
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable

class DrawablePainter(@JvmField val f: Drawable) {
    @JvmField
    val g: O.e0_2 = androidx.compose.runtime.d_2.g(0)

    /**
     * Made from null, while Accompanist's intrinsic-size state starts from the drawable's own
     * size.
     */
    @JvmField
    val h: O.e0_2 = androidx.compose.runtime.d_2.g(null)
}
