/*
 * Holds a color as an Android int, built from a hex string, from an int, or from a TypedArray
 * attribute with a fallback. hexString is not stored; every read formats intValue.
 */
package ru.ixrenia.pub.sdk

import android.content.res.TypedArray
import android.graphics.Color
import util.ColorHexFormatter

class UxFbColor private constructor() {
    var intValue: Int = 0
    var hexString: String
        get() {
            return ColorHexFormatter.toHex(intValue)
        }
        set(value) {
            // A string that Color.parseColor rejects is ignored and intValue stays as it was, so
            // fromHex with bad input gives color 0.
            try {
                intValue = Color.parseColor(value)
            } catch (_: Exception) {  }
        }

    internal constructor(arrayStyle: TypedArray, resId: Int, defaultColor: Int) : this() {
        intValue = arrayStyle.getColor(resId, defaultColor)
    }

    companion object {

        fun fromHex(hexString: String): UxFbColor {
            val color = UxFbColor()
            color.hexString = hexString
            return color
        }

        fun fromInt(intValue: Int): UxFbColor {
            val color = UxFbColor()
            color.intValue = intValue
            return color
        }
    }
}
