// Stand-in for a Compose group-end helper (B_2.n) that the shrinker placed under androidx.work.
// Compose's renderer can't run here.
package androidx.work

object B_2 {
    @JvmStatic
    fun n(composer: O.m_2, changed: Int) {}

    /** A field control of the feedback SDK (its composable under this name): calls onValue with what the user gives; draws nothing here. */
    @JvmStatic
    fun m(onValue: Function1<*, *>, composer: O.m_2, changed: Int) {}

    /** A part of the feedback dialog's column (draws nothing here). */
    @JvmStatic
    fun q(composer: O.m_2, changed: Int) {}
}
