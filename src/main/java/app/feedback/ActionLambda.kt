/*
 * Each call forwards the stored modifier and view state, with the composer, to one target: index 0
 * goes to the primary feedback section, 1 to d_2.h, 2 to j0_2.f and any other index, negatives
 * included, to the secondary section. The size argument is accepted but never kept.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.j0_2
import screens.FeedbackScreens
import app.state.ViewState
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Lambda

// Recompose lambda that re-invokes one of four composables, chosen by index.
class ActionLambda(
    val modifier: Modifier,
    val viewState: ViewState,
    size: Int,
    val index: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, bitfield: Int) {
        // The incoming bitfield is not read; every branch derives its changed flags from the same
        // constant, so each target gets identical flags.
        when (index) {
            0 -> {
                val i = updateChangedFlags(49)
                FeedbackScreens.primarySection(modifier, viewState, composer, i)
            }

            1 -> {
                val i = updateChangedFlags(49)
                d_2.h(modifier, viewState, composer, i)
            }

            2 -> {
                val i = updateChangedFlags(49)
                j0_2.f(modifier, viewState, composer, i)
            }

            else -> {
                val i = updateChangedFlags(49)
                FeedbackScreens.secondarySection(modifier, viewState, composer, i)
            }
        }
    }
}
