// Stand-in for Compose foundation's Indication under the short names the merged code
// (app/feedback/ComposableLambda kind 3) uses: Y_2 an indication (a its instance for an interaction
// source), b0_2 the modifier element that draws it (nothing is drawn here).
package w

fun interface Y_2 {
    fun a(source: z.k_2, composer: O.m_2): Any?
}

class b0_2(@JvmField val instance: Any?)
