/*
 * The contract each push provider implements: a tag, and a startup hook that takes a Context.
 */
package cloud.galvenor.mobile_sdk.pushes

import android.content.Context

/** A push provider the SDK can take tokens and messages from; tag names it to the backend. */
interface PushService {
    val tag: String

    fun initService(context: Context)
}
