/*
 * Keeps one callback per key and, when a value is already pending for that key, delivers it right
 * away and then drops it; registering the same key again replaces the earlier callback.
 */
package app.feedback

class CallbackRegistry {
    val callbacks = LinkedHashMap<String, (Any?) -> Unit>()
    val pendingValues = LinkedHashMap<String, Any?>()

    fun register(callback: (Any?) -> Unit, key: String) {
        callbacks[key] = callback

        pendingValues[key]?.let { pending ->
            try {
                callbacks[key]?.invoke(pending)
            } catch (e: Exception) {
                // A failing callback must not keep the value pending.
            }
            pendingValues.remove(key)
        }
    }
}
