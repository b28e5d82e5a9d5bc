/*
 * Requests the notification permission by opening an activity and suspending until that activity
 * reports back under a random request id. ResultTarget keeps one deferred per id: resolve
 * registers it, answer completes it, and resolve removes it when it ends.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.app.Activity
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.logInfo

/** Asks the user for the notification permission (through PushActivationActivity); true once it is granted. */
class PermissionHelper {
    @Suppress("UNCHECKED_CAST")
    suspend fun requestPermission(activity: Activity): Boolean {
        // When the permission is already granted, this returns at once without opening anything.
        if (PermissionManager(activity).notificationsGranted()) return true
        // Its result only goes into the log below and does not change the outcome.
        val showRationale = withContext(Dispatchers.Main, CheckNotificationRationaleCoroutine(activity, this, null) as suspend CoroutineScope.() -> Boolean)
        val granted = ResultTarget.resolve(activity, UUID.randomUUID().toString())
        logInfo("Notification permission ${if (granted) "granted" else "denied"} (rationale advised before: $showRationale)")
        return granted
    }
}

/** Where PushActivationActivity's answers go: each request waits under its id until the activity answers it. */
object ResultTarget {
    private val pending = ConcurrentHashMap<String, CompletableDeferred<Boolean>>()

    /** Opens PushActivationActivity over [activity] for the request [requestId] and waits for its answer. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolve(activity: Activity, requestId: String): Boolean {
        val answer = CompletableDeferred<Boolean>()
        // Registered before the activity opens, so an answer that arrives immediately still finds
        // its deferred.
        pending[requestId] = answer
        try {
            withContext(Dispatchers.Main, OpenPushActivationCoroutine(activity, requestId, null) as suspend CoroutineScope.() -> Unit)
            return answer.await()
        } finally {
            // Runs on return, failure or cancellation, so a late answer for this id finds nothing
            // and is ignored.
            pending.remove(requestId)
        }
    }

    fun answer(requestId: String, granted: Boolean) {
        pending[requestId]?.complete(granted)
    }
}
