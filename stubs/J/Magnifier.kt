// Stand-in for Compose foundation's magnifier/selection-handle animation under the short names the
// merged code (app/feedback/ComposableLambda kind 2) uses: C_2.b the offset converter and C_2.c the
// visibility threshold (packed offset), B_2 the block that animates to the latest position, z_2 the
// animated value as a function. Nothing animates on the renderer stand-in.
package J

object C_2 {
    @JvmField
    val b: (Any?) -> Any? = { it }

    @JvmField
    val c: Long = (java.lang.Float.floatToRawIntBits(0.01f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.01f).toLong() and 0xffffffffL)
}

class B_2(@JvmField val state: Any?, @JvmField val animatable: v.c_2, @JvmField val unused: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}

class z_2(@JvmField val value: v.l_2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value.b.value
}
