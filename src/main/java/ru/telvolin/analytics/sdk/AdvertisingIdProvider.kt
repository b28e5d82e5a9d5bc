package ru.telvolin.analytics.sdk

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class AdvertisingIdProvider(
    private val context: Context,
) : IdentifierProvider {
    /**
     * HMS availability is checked once, at construction.
     */
    private val hmsAvailable: Boolean = isHmsAvailable(context)

    override suspend fun readEvent(): String? {
        if (!hmsAvailable) return null
        // The block runs on the calling coroutine's thread. Any exception from the lookup resolves
        // to null instead of propagating.
        return suspendCancellableCoroutine { continuation ->
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                continuation.resume(info.id)
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }
}
