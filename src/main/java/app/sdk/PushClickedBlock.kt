package app.sdk

import android.content.Context
import cloud.galvenor.mobile_sdk.models.o_2
import kotlin.jvm.internal.Lambda
import sdk.AppDispatchers

/** Reports a push click to the backend. */
class PushClickedBlock(private val context: Context, private val click: o_2) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        AppDispatchers.initContext(context)
        return AppDispatchers.sendPushClicked(click.uniqKey, click.buttonUniqKey)
    }
}
