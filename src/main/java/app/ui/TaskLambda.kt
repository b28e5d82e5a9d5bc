package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.sdk.PushClickedBlock
import cloud.galvenor.mobile_sdk.models.o_2
import cloud.galvenor.mobile_sdk.pushes.PushService
import kotlin.jvm.internal.Lambda
import sdk.AppDispatchers

/**
 * Runs one of the push SDK's actions chosen by kind:
 * 16 handles the intent as a push click if it is one (first: AppDispatchers, second: Intent,
 * third: Activity) and tells whether it was; 19 keeps and registers a new push token
 * (first: Context, second: token, third: the PushService that gave it).
 */
class TaskLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        16 -> {
            val intent = second as Intent
            val uniqueKey = intent.getStringExtra(AppDispatchers.EXTRA_UNIQUE_KEY)
            if (intent.getBooleanExtra(AppDispatchers.EXTRA_OPENED_FROM_PUSH, false) && uniqueKey != null) {
                val buttonKey = intent.getStringExtra(AppDispatchers.EXTRA_BUTTON_UNIQUE_KEY)
                PushClickedBlock(third as Activity, o_2(uniqueKey, buttonKey)).invoke()
                true
            } else {
                false
            }
        }
        19 -> {
            AppDispatchers.updateToken(first as Context, third as PushService, second as String)
            Unit
        }
        else -> throw IllegalArgumentException("TaskLambda kind $kind")
    }
}
