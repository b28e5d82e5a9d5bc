/*
 * Stateless three-argument composable body, shared through INSTANCE, that emits three fixed child
 * composables in order, each with flags 0, unless the skip check holds.
 */
package app.feedback

import kotlin.jvm.internal.Lambda

/** Content of the feedback dialog's scrollable column. */
class DialogScrollableColumnContent(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as A.z_2
        val composer = p2 as O.m_2
        val changed = (p3 as Number).toInt()
        // When changed masked by 0x51 equals 16 and A() returns true, only R() runs and no
        // children are emitted.
        if ((changed and 0x51) == 16 && (composer as O.s_2).A()) {
            (composer as O.s_2).R()
        } else {
            Pb.a_2.h(composer, 0)
            zc.d_2.h(composer, 0)
            androidx.work.B_2.q(composer, 0)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = DialogScrollableColumnContent(3)
    }
}
