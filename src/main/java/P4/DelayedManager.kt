/*
 * Runs as a suspending coroutine body: it waits the delay's delayMs, then calls the manager's show
 * with the in-app; if the coroutine is cancelled during the wait, show is never called.
 */
package P4

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The push SDK's delayed in-app manager: an in-app it gets is shown (show) once its delay passed. */
class z_2(@JvmField val show: (InApp) -> Unit)

/** Waits out an in-app's delay, then has the manager show it. */
class n_2(private val manager: z_2, private val inApp: InApp, private val delay: f_2, private val unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delay.delayMs)
        manager.show(inApp)
    }
}
