/*
 * Collects a flow and routes each value to target, with kind fixing both the target's type and the
 * action: forwarding, list upkeep, calls on platform or SDK objects, or controller updates.
 */
package app.feedback

import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.snapshots.SnapshotStateList
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MultiCollector(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = target as ForwardingCollector
                // Only false values are passed on
                if (!(value as Boolean)) collector.emit(value)
            }
            1 -> {
                val store = target as G1.P_2
                // Calls e with true unless store.h.h() is already a G1.a0_2.
                if (store.h.h() !is G1.a0_2) G1.P_2.e(store, true)
            }
            2 -> {
                val input = target as H.u_2
                // Below SDK 34 the call is skipped.
                if (Build.VERSION.SDK_INT >= 34) {
                    val imeManager: InputMethodManager = input.t()
                    H.i.a.a(imeManager, input.b as View)
                }
            }
            3 -> {
                val interaction = value as z.j_2
                val interactions = target as SnapshotStateList<Any?>

                // h_2, d_2 and m_2 add themselves; the other listed types remove the interaction
                // held in a, which does nothing if it is absent, and unlisted types are ignored.
                when (interaction) {
                    is z.h_2 -> interactions.add(interaction)
                    is z.i -> interactions.remove(interaction.a)
                    is z.d_2 -> interactions.add(interaction)
                    is z.e_2 -> interactions.remove(interaction.a)
                    is z.m_2 -> interactions.add(interaction)
                    is z.n_2 -> interactions.remove(interaction.a)
                    is z.l_2 -> interactions.remove(interaction.a)
                }
            }
            4 -> {
                val pair = value as Pair<*, *>
                val inApp = pair.first as InApp
                val delay = pair.second as cloud.galvenor.mobile_sdk.models.f_2
                val manager = target as P4.z_2
                logging.AppScopes.logInfo(manager, "Got in-app from DelayedManager: ${inApp.id}")
                // withContext suspends emit until P4.n_2 finishes on dc.n_2.a, so later values
                // wait.
                withContext(dc.n_2.a, P4.n_2(manager, inApp, delay, null))
            }
            5 -> {
                (target as w1.a_2<Any?>).accept(value)
            }
            6 -> {
                val floatValue = (value as Number).toFloat()
                (target as androidx.compose.ui.platform.C0_2).a.h(floatValue)
            }
            else -> {
                val next = value as j9.H_2
                val controller = target as j9.e0_2
                controller.h = next
                // c() runs only while j is set, and clearing j first makes it run once; a(...)
                // runs for every value.
                if (controller.j) {
                    controller.j = false
                    controller.c()
                }
                j9.e0_2.a(controller, next.a.a, j9.Y_2.GENERAL)
            }
        }
    }
}
