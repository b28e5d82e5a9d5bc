/*
 * Stores a dimension as whole dp and converts to and from pixels with the system display density
 * on every access.
 */
package ru.ixrenia.pub.sdk

import android.content.res.Resources
import android.content.res.TypedArray

class UxFbDimen private constructor() {
    var dpValue: Int = 0
    var pxValue: Float
        get() {
            return dpValue * Resources.getSystem().displayMetrics.density
        }
        set(value) {
            // With density 2.75, 30 px gives 10.9 dp, truncated to 10, so pxValue then reads back
            // as 27.5.
            dpValue = (value / Resources.getSystem().displayMetrics.density).toInt()
        }

    internal constructor(arrayStyle: TypedArray, resId: Int, defaultValue: Float) : this() {
        pxValue = arrayStyle.getDimension(resId, defaultValue)
    }

    companion object {
        fun fromDp(dpValue: Int): UxFbDimen {
            val dimen = UxFbDimen()
            dimen.dpValue = dpValue
            return dimen
        }

        fun fromPx(pxValue: Float): UxFbDimen {
            val dimen = UxFbDimen()
            dimen.pxValue = pxValue
            return dimen
        }
    }
}
