/*
 * Handles Firebase messaging callbacks, forwarding data messages and refreshed registration
 * tokens, together with the application context, into the d_2 calls.
 */
package ru.sytenor.plus

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.inapp.presentation.view.K_2
import com.bumptech.glide.d_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.ui.TaskLambda

class GalvenorFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages whose data map lacks the "uniqueKey" entry are ignored entirely.
        if (remoteMessage.data.containsKey("uniqueKey")) {
            d_2.B(false, K_2(12, remoteMessage, applicationContext)) as Boolean
        }
    }

    override fun onNewToken(token: String) {
        d_2.C(TaskLambda(applicationContext, token, GalvenorFirebase, 19))
    }
}
