/*
 * Waits 50 ms, then, only when the presenter's scrollState is non-null, calls e_2.M with it and
 * the offset converted to Int minus creator.f(); otherwise it does nothing.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PreloadDelayCoroutine(
    @JvmField val manager: CampaignPresenter,
    @JvmField val settings: FieldState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(50L)

        val creator = manager.scrollState
        if (creator != null) {
            val value = g0.b_2.e(settings.offset.a).toInt()
            com.bumptech.glide.e_2.M(creator, value - creator.f())
        }
    }
}
