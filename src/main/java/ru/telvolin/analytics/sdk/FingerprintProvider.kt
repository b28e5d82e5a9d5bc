package ru.telvolin.analytics.sdk

/**
 * Supplies the fingerprint value, falling back to "unknown" on failure.
 */
internal class FingerprintProvider(private val fingerprintManager: androidx.core.hardware.fingerprint.FingerprintManagerCompat) : StringSupplier {
    /**
     * Any Throwable, errors included, yields "unknown"; otherwise the result is always
     * "not_supported".
     */
    override fun get(): String = try {
        // The manager is only touched; its value is reported as not supported
        fingerprintManager.javaClass
        "not_supported"
    } catch (th: Throwable) {
        "unknown"
    }
}
