package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.node.NodeCoordinator
import cloud.galvenor.mobile_sdk.pushes.PushService
import compose.bringintoview.BringIntoViewModifier
import kotlin.jvm.internal.Lambda
import sdk.AppDispatchers

/**
 * Runs one of the push SDK's actions chosen by kind:
 * 16 handles the intent as a push click if it is one (first: AppDispatchers, second: Intent,
 * third: Activity) and tells whether it was; 19 keeps and registers a new push token
 * (first: Context, second: token, third: the PushService that gave it). The three-argument form
 * (20) gives the bounds of a child to bring into view, in the node's space (first: the
 * BringIntoViewModifier, second: the child's NodeCoordinator, third: its bounds, a Function0).
 */
class TaskLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    constructor(first: Any?, second: Any?, third: Any?) : this(first, second, third, 20)

    override fun invoke(): Any? = when (kind) {
        16 -> {
            val intent = second as Intent
            val uniqueKey = intent.getStringExtra(AppDispatchers.EXTRA_UNIQUE_KEY)
            if (intent.getBooleanExtra(AppDispatchers.EXTRA_OPENED_FROM_PUSH, false) && uniqueKey != null) {
                val buttonKey = intent.getStringExtra(AppDispatchers.EXTRA_BUTTON_UNIQUE_KEY)
                app.dispatch.DispatchLambda(third as Activity, first as AppDispatchers, uniqueKey, buttonKey.orEmpty()).invoke()
                true
            } else {
                false
            }
        }
        19 -> {
            AppDispatchers.updateToken(first as Context, third as PushService, second as String)
            Unit
        }
        20 -> BringIntoViewModifier.childBounds(first as BringIntoViewModifier, second as NodeCoordinator, third as functions.Function0<*>)
        else -> throw IllegalArgumentException("TaskLambda kind $kind")
    }
}
