/*
 * A mutable holder of six untyped slots that are filled one by one. It acts as a provider by
 * delegating to the provider held in a, and fails with a cast exception when a holds anything
 * else.
 */
package com.google.crypto.tink.internal

/**
 * The shown campaign's component, filled field by field: a the session, b its image state, c
 * the result listener, d the slot of the activity it is shown over, e the log, f the dialog's part
 * (E9.e_2). g() takes the campaign off the screen and cancels its work. In the SDK's services the
 * same builder makes the campaigns' source from its providers (a the API client, which get gives).
 */
class s_2 : inject.Provider {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null

    var currentActivityHelper: Any?
        get() = d
        set(value) {
            d = value
        }

    override fun get(): Any? = (a as inject.Provider).get()

    /**
     * When f is unset, both calls are skipped; otherwise the dismissal runs before the
     * cancellation.
     */
    fun g() {
        (f as E9.e_2?)?.b?.dismissOnly()
        (f as E9.e_2?)?.cancel()
    }
}
