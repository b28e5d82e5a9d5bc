// Stand-in for Compose's Offset under the short name the merged feedback code uses: a the packed value
// (x's float bits high, y's low), d its x, e its y, f the difference of two.
package g0

class b_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun e(packed: Long): Float = Float.fromBits(packed.toInt())

        /** The first offset less the second (packed). */
        @JvmStatic
        fun f(first: Long, second: Long): Long =
            (java.lang.Float.floatToRawIntBits(d(first) - d(second)).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(e(first) - e(second)).toLong() and 0xffffffffL)
    }
}
