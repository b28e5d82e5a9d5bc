/*
 * One static composable taking a modifier, the star count, a MutableState for the chosen value,
 * filled and empty icons, and Compose's bookkeeping arguments.
 */
package rating

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector

/** A bar of count stars: a tap on one sets state to its number (draws nothing here). */
object RatingBars {
    @JvmStatic
    fun RatingBar(modifier: a0.p_2, count: Int, state: MutableState<Any?>, filled: ImageVector, empty: ImageVector, composer: Composer, changed: Int) {}
}
