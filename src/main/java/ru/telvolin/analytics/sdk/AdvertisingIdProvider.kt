/*
 * Reads the advertising ID through the HMS identifier client when HMS was available at
 * construction. Devices without HMS, or calls that throw, return null instead of an ID.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class AdvertisingIdProvider(
    private val context: Context,
) : RequestProcessor {
    /**
     * Checked once per instance, so later changes in HMS availability are not seen.
     */
    private val hmsAvailable: Boolean = context.isHmsAvailable()

    override suspend fun process(): String? {
        if (!hmsAvailable) return null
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
