// Stand-in for Compose UI's Modifier, Modifier.Node and Alignment under the short names the merged
// utility code uses (p_2 Modifier, m_2.a the empty Modifier, o_2 Modifier.Node, c_2 alignments).
// Compose's renderer can't run here: modifiers are only chained, never measured or drawn.
package a0

interface p_2 {
    /** Chains other after this modifier. */
    fun g(other: p_2): p_2 = if (other === m_2.a) this else Chain(this, other)

    fun then(other: p_2): p_2 = g(other)

    /** The empty modifier (Modifier.Companion). */
    companion object : p_2 {
        override fun g(other: p_2) = other
    }
}

class Chain(@JvmField val outer: p_2, @JvmField val inner: p_2) : p_2

/** One element of a chain, named by what it does and its values. */
class Element(@JvmField val name: String, @JvmField val values: List<Any?>) : p_2

object m_2 {
    @JvmField
    val a: p_2 = p_2
}

/** A node of the modifier tree; a is the node itself (as delegated), n whether it is attached. */
open class o_2 {
    @JvmField
    var a: o_2 = this

    @JvmField
    var n = false
}

class Alignment(@JvmField val horizontal: Float, @JvmField val vertical: Float)

object c_2 {
    @JvmField
    val a = Alignment(-1f, -1f)

    @JvmField
    val e = Alignment(0f, 0f)

    @JvmField
    val f = Alignment(1f, 0f)

    @JvmField
    val n = Alignment(0f, Float.NaN)

    /** Start, horizontally (a column's default). */
    @JvmField
    val k = Alignment(-1f, Float.NaN)
}
