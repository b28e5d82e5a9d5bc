/*
 * Two-argument composable lambda that calls one of seven composable functions, chosen by cat, with
 * callback, the composer from p1 and flags from O.z_2.v(1); the constructor's changed value is not
 * stored.
 */
package app.feedback

import kotlin.jvm.internal.Lambda

/** Recomposes one of several composables with [callback]. */
class ComposableUpdateAdapter(
    changed: Int,
    @JvmField val callback: Function1<*, *>,
    @JvmField val cat: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val cat = this.cat
        val composer = p1 as O.m_2
        (p2 as Number).toInt()
        when (cat) {
            0 -> {
                // All branches build their flags the same way and differ only in the target
                // function; cat 6 and any unlisted value reach the else branch.
                val flags = O.z_2.v(1)
                androidx.datastore.preferences.protobuf.j0_2.c(callback, composer, flags)
                return Unit
            }
            1 -> {
                val flags = O.z_2.v(1)
                l4.c_2.d(callback, composer, flags)
                return Unit
            }
            2 -> {
                val flags = O.z_2.v(1)
                Y5.b_2.f(callback, composer, flags)
                return Unit
            }
            3 -> {
                val flags = O.z_2.v(1)
                com.bumptech.glide.e_2.f(callback, composer, flags)
                return Unit
            }
            4 -> {
                val flags = O.z_2.v(1)
                com.bumptech.glide.e_2.i(callback, composer, flags)
                return Unit
            }
            5 -> {
                val flags = O.z_2.v(1)
                Q3.a_2.c(callback, composer, flags)
                return Unit
            }
            else -> {
                val flags = O.z_2.v(1)
                androidx.work.B_2.m(callback, composer, flags)
                return Unit
            }
        }
    }
}
