// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not served here):
// a received message and its data entries, made from the extras the system delivers.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    /** The message's data entries; the system's own keys ("google.*", "from", ...) are left out. */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && it !in RESERVED_KEYS }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    /**
     * Takes any to, even an empty one, while Firebase's builder throws IllegalArgumentException
     * for an empty to.
     */
    class Builder(private val to: String) {
        private val data = LinkedHashMap<String, String>()

        fun setData(data: Map<String, String>) = apply { this.data.clear(); this.data.putAll(data) }

        fun build() = RemoteMessage(Bundle().apply {
            putString("google.to", to)
            data.forEach { (key, value) -> putString(key, value) }
        })
    }

    private companion object {
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
