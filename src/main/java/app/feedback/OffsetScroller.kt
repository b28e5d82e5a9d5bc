/*
 * Launches a separate coroutine for each scroll request in the given scope, so the caller never
 * suspends and several scrolls can run at once.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls the campaign's page (its scroll state) by a number of pixels, as a text field grows or shrinks. */
class OffsetScroller(private val scrollState: w.z0, private val scope: CoroutineScope) {
    fun scrollBy(delta: Int) {
        scope.launch { com.bumptech.glide.e_2.M(scrollState, delta) }
    }
}
