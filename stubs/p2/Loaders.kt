// Stand-in for Glide's model-loader types under the short names the merged code uses: q_2 a
// loader factory (d builds the loader for a multi-factory), p_2 a loader (a the one that loads
// nothing), g_2 a registry entry.
package p2

interface q_2 {
    fun d(input: b2.w_2): p_2
}

class p_2 {
    companion object {
        @JvmField
        val a = p_2()
    }
}

class g_2
