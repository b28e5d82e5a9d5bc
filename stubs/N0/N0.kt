// Stand-in for Compose text's platform typefaces under the short names the merged code uses:
// r_2 the resolver (a by family and weight, c by weight), n_2 a generic family, l_2 a FontWeight
// (a its weight; d normal, 400).
package N0

import android.graphics.Typeface

class n_2(@JvmField val name: String)

class l_2(@JvmField val a: Int) {
    override fun equals(other: Any?) = other is l_2 && other.a == a

    override fun hashCode() = a

    companion object {
        @JvmField
        val d = l_2(400)

        @JvmField
        val f = l_2(700)
    }
}

interface r_2 {
    fun a(family: n_2, weight: l_2, style: Int): Typeface

    fun c(weight: l_2, style: Int): Typeface
}
