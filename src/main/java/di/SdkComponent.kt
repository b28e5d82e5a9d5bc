/*
 * Holds the push SDK's first-initialization flag in its preferences, along with a process-wide
 * module that exposes one event manager.
 */
package di

import storage.sdkPreferences

/** The push SDK's settings, read from its preferences. */
class SdkSettings {
    /** True until the SDK has run its first initialization. */
    fun isFirstInitialization(): Boolean = !sdkPreferences.getBoolean("key_initialized", false)

    /**
     * apply writes asynchronously, but the in-memory preferences see the new value at once.
     */
    fun markInitialized() = sdkPreferences.edit().putBoolean("key_initialized", true).apply()
}

class AppModule(@JvmField val settings: SdkSettings) {
    /** The SDK's parts built on its settings: how its events are sent. */
    @JvmField
    val component = Parts()

    class Parts {
        private val events = app.sdk.EventManager()

        fun eventManager() = events
    }
}

object SdkComponent {
    @JvmField
    val appModule = AppModule(SdkSettings())
}
