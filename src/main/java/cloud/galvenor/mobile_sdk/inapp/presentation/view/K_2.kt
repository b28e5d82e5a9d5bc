/*
 * Dispatches one of two push actions by kind and reads its two untyped arguments as that kind
 * needs them. The caller must pass them in the documented order, or the casts fail with
 * ClassCastException.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.content.Context
import android.content.Intent
import app.galvenor.tasks.GalvenorTask
import cloud.galvenor.mobile_sdk.pushes.GalvenorRemoteMessage
import com.google.firebase.messaging.RemoteMessage
import kotlin.jvm.internal.Lambda
import sdk.AppDispatchers

/**
 * Runs one of the push SDK's actions chosen by kind:
 * 12 shows a received Firebase message (first: RemoteMessage, second: Context) and tells whether
 * it was the SDK's; 14 reports how the app was opened by the intent (first: AppDispatchers,
 * second: Intent).
 */
class K_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        12 -> {
            // Any kind GalvenorTask does not list converts the Firebase message.
            val message = GalvenorTask(first as RemoteMessage, -1).invoke() as GalvenorRemoteMessage?
            if (message != null) AppDispatchers.showPush(second as Context, message)
            // True only when GalvenorTask produced a message. A null result both skips showing and
            // tells the caller that the push was not handled here.
            message != null
        }
        14 -> {
            (first as AppDispatchers).sendVisit(GalvenorTask(second as Intent, 8).invoke() as String)
            Unit
        }
        else -> throw IllegalArgumentException("K_2 kind $kind")
    }
}
