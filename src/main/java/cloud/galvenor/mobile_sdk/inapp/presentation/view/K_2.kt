package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.content.Context
import android.content.Intent
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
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
            val message = GalvenorFirebase.convertToGalvenorRemoteMessage(first as RemoteMessage)
            if (message != null) AppDispatchers.showPush(second as Context, message)
            message != null
        }
        14 -> {
            val intent = second as Intent
            val source = when {
                intent.scheme == "http" || intent.scheme == "https" -> "link"
                intent.getBooleanExtra(AppDispatchers.EXTRA_OPENED_FROM_PUSH, false) -> "push"
                else -> "direct"
            }
            (first as AppDispatchers).sendVisit(source)
            Unit
        }
        else -> throw IllegalArgumentException("K_2 kind $kind")
    }
}
