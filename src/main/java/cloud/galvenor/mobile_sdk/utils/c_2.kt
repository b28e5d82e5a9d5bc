/*
 * A failure handler for guarded calls that ignores the error and returns the fixed value given at
 * construction.
 */
package cloud.galvenor.mobile_sdk.utils

import kotlin.jvm.internal.Lambda

/** The fallback of a guarded SDK call: whatever failed, the caller gets defaultValue. */
class c_2(@JvmField val defaultValue: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Throwable, Any?> {
    override fun invoke(error: Throwable): Any? = defaultValue
}
