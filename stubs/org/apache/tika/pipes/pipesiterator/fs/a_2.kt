// Stand-in for a helper the shrinker put under this name: sets the color space a bitmap is decoded in.
package org.apache.tika.pipes.pipesiterator.fs

import android.graphics.BitmapFactory
import android.graphics.ColorSpace

object a_2 {
    @JvmStatic
    fun o(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
