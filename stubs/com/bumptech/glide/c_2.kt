// Stand-in for library helpers the shrinker merged into com.bumptech.glide.c_2: b starts a vector
// path (Compose's PathBuilder: l curve, k close, a the nodes); r compares two values, nulls first.
package com.bumptech.glide

class c_2 private constructor() {
    /**
     * Holds this stub's own MoveTo, CurveTo and Close values, not the PathNode objects that
     * Compose's PathBuilder keeps.
     */
    @JvmField
    val a = ArrayList<Any?>()

    class MoveTo(val x: Float, val y: Float)

    class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float)

    object Close

    fun l(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        a += CurveTo(x1, y1, x2, y2, x3, y3)
    }

    fun k() {
        a += Close
    }

    companion object {
        /** A preview the shrinker put here (nothing is shown at run time). */
        @JvmStatic
        fun e(composer: androidx.compose.runtime.Composer, changed: Int) {}

        /** A size in sp. */
        @JvmStatic
        fun C(value: Int): androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)

        @JvmStatic
        fun b(x: Float, y: Float) = c_2().apply { a += MoveTo(x, y) }

        @JvmStatic
        fun r(a: Comparable<Any>?, b: Comparable<Any>?): Int = compareValues(a, b)
    }
}
