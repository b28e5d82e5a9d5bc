// Stand-in for a Compose group-end helper (B_2.n) that the shrinker placed under androidx.work.
// Compose's renderer can't run here.
package androidx.work

object B_2 {
    @JvmStatic
    fun n(composer: O.m_2, changed: Int) {}

    /** A part of the feedback dialog's column (draws nothing here). */
    @JvmStatic
    fun q(composer: O.m_2, changed: Int) {}
}
