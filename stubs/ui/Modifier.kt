// Stand-in for Compose UI's Modifier, its companion and the alignments under the made-up names the
// merged feedback code uses (a0.p_2 is the Modifier that stands; see stubs/a0).
package ui

typealias Modifier = a0.p_2

object ModifierCompanion {
    @JvmField
    val INSTANCE: a0.p_2 = a0.m_2.a
}

typealias Alignment = a0.Alignment

object Alignments {
    @JvmField
    val start = a0.Alignment(-1f, Float.NaN)
}
