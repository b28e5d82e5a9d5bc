/*
 * Runs an SDK action chosen by kind. Kind 10 reads the first-initialization flag before setting
 * it, so it yields true once and false on every later call.
 */
package core

import di.SdkSettings
import kotlin.jvm.internal.Lambda

/** kind 10: whether this is the SDK's first initialization (it is marked done). */
class SdkAction(private val settings: SdkSettings, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        10 -> settings.isFirstInitialization().also { settings.markInitialized() }
        else -> throw IllegalArgumentException("SdkAction kind $kind")
    }
}
