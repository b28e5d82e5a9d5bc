/*
 * Bridges the Play services App Set task to a suspend call. Without Play services it returns null
 * at once; otherwise it suspends until the task succeeds, when AppSetIdCallback resumes with the
 * id, or fails, when it resumes with null.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import com.google.android.gms.appset.AppSet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The app set id from Play services; null where Play services are missing or the request fails. */
internal class AppSetIdProvider(private val context: Context) : SessionCallback {
    override suspend fun getAppSetId(): String? {
        if (!context.isGmsAvailable()) return null
        return suspendCancellableCoroutine { continuation ->
            AppSet.getClient(context).appSetIdInfo
                .addOnSuccessListener { AppSetIdCallback(continuation).invoke(it) }
                .addOnFailureListener { continuation.resume(null) }
        }
    }
}
