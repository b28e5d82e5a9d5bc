/*
 * Looks up the device's advertising ID through Google Play services, returning null when those
 * services are unavailable or the lookup throws.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AdvertisingIdProvider2(private val context: Context) : Resolver {
    /**
     * Checked once, when the provider is constructed.
     */
    private val isGmsAvailable: Boolean = context.isGmsAvailable()

    override suspend fun resolve(): String? {
        return if (isGmsAvailable) {
            suspendCancellableCoroutine { cont ->
                try {
                    val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    cont.resume(id)
                } catch (e: Exception) {
                    // Any exception from the lookup yields null instead of failing the coroutine.
                    cont.resume(null)
                }
            }
        } else {
            null
        }
    }
}
