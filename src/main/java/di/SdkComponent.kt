package di

import storage.sdkPreferences

/** The push SDK's settings, read from its preferences. */
class SdkSettings {
    /** True until the SDK has run its first initialization. */
    fun isFirstInitialization(): Boolean = !sdkPreferences.getBoolean("key_initialized", false)

    fun markInitialized() = sdkPreferences.edit().putBoolean("key_initialized", true).apply()
}

class AppModule(@JvmField val settings: SdkSettings)

object SdkComponent {
    @JvmField
    val appModule = AppModule(SdkSettings())
}
