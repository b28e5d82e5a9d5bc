/*
 * Writes what a callback receives into state, with kind choosing the conversion: layout offsets
 * and sizes, insets, lists, configurations, or calls to a function held in state.
 */
package app.feedback

import android.content.res.Configuration
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LocalStateUpdater(
    @JvmField val state: O.e0_2?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val coords = o as x0.x_2
                // Kinds 0 and 3 are identical; a null I() stores offset 0.
                val offset = coords.I()?.J(coords, 0L) ?: 0L
                state!!.value = g0.b_2(offset)
                Unit
            }
            1 -> {
                val coords = o as x0.x_2
                val size = coords.e()
                state!!.value = V0.l_2(size)
                Unit
            }
            2 -> {
                // Unit reads the current value, anything else replaces it
                if (o is Unit) state!!.value else {
                    state!!.value = o
                    Unit
                }
            }
            3 -> {
                val coords = o as x0.x_2
                val offset = coords.I()?.J(coords, 0L) ?: 0L
                state!!.value = g0.b_2(offset)
                Unit
            }
            4 -> {
                val insets = o as I.f_2
                state!!.value = if (insets.c) insets.b else insets.a
                Unit
            }
            5 -> {
                val list = o as List<*>?
                if (state != null) state.value = list
                Unit
            }
            6 -> {
                state!!.value = o as J0.K_2
                Unit
            }
            7 -> {
                val offset = (o as g0.b_2).a
                val update = state!!.value as Function1<g0.b_2, Any?>
                update.invoke(g0.b_2(offset))
                Unit
            }
            8 -> {
                // A copy is stored, so later changes to the received Configuration leave the
                // stored one unchanged.
                state!!.value = Configuration(o as Configuration)
                Unit
            }
            else -> {
                // Like kind 7, this calls a function held in state instead of writing it; here the
                // function maps Float to Float and its result is returned.
                val floatValue = (o as Number).toFloat()
                (state!!.value as Function1<Float, Any?>).invoke(floatValue) as Float
            }
        }
    }
}
