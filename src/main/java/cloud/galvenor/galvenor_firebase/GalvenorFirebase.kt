package cloud.galvenor.galvenor_firebase

import android.content.Context
import cloud.galvenor.mobile_sdk.pushes.GalvenorRemoteMessage
import cloud.galvenor.mobile_sdk.pushes.PushService
import com.google.firebase.messaging.RemoteMessage

/** Firebase Cloud Messaging as the SDK's push provider. */
object GalvenorFirebase : PushService {
    override val tag = "FCM"

    override fun initService(context: Context) {}

    /** Null when the message carries no uniqueKey, so it is not the SDK's to show. */
    fun convertToGalvenorRemoteMessage(remoteMessage: RemoteMessage): GalvenorRemoteMessage? {
        val data = remoteMessage.data
        val uniqueKey = data["uniqueKey"] ?: return null
        return GalvenorRemoteMessage(
            uniqueKey = uniqueKey,
            title = data["title"].orEmpty(),
            description = data["message"].orEmpty(),
            pushLink = data["push_url"],
            payload = data["push_payload"],
        )
    }
}
