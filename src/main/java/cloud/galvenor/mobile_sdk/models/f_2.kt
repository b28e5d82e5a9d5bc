package cloud.galvenor.mobile_sdk.models

/** How long an in-app waits before it is shown, in milliseconds. */
class f_2(@JvmField val delayMs: Long)
