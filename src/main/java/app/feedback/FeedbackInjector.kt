/*
 * A plain type-keyed map of shared instances with a lazy reader, and a device id kept in
 * preferences.
 */
package app.feedback

import android.content.Context
import java.util.UUID

/** The SDK's shared instances by type; CampaignManager puts them, inject() reads them on first use. */
object FeedbackInjector {
    @JvmField
    val instances = HashMap<Class<*>, Any>()
}

/**
 * The lookup runs on the first access of the Lazy; an absent key gives null, and the cast to a
 * non-null T then throws.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> inject(): Lazy<T> = lazy { FeedbackInjector.instances[T::class.java] as T }

/** This installation's id, made once and kept in the SDK's preferences. */
fun Context.getDeviceToken(): String {
    // Stays the same while the preferences last; clearing the app's data produces a new id.
    val preferences = getSharedPreferences("ixrenia_sdk", Context.MODE_PRIVATE)
    return preferences.getString("device_token", null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString("device_token", it).apply() }
}
