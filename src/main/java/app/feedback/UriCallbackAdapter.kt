/*
 * Routes an activity result to one of the provider's callbacks by id: id 0 expects a list of URIs,
 * and any other id expects a single, possibly null, Uri.
 */
package app.feedback

import android.net.Uri
import result.ResultCallback

class UriCallbackAdapter(provider: ActivityProvider, id: Int) : ResultCallback<Any?> {
    @JvmField
    val id: Int = id

    @JvmField
    val provider: ActivityProvider = provider

    override fun onResult(o: Any?) {
        when (id) {
            0 -> {
                val uris = o as List<*>?
                val onPicked = provider.onUrisPicked
                if (onPicked != null) {
                    // A null list throws here, while the single-Uri path passes null through.
                    onPicked.invoke(uris!!)
                }
            }
            else -> {
                val uri = o as Uri?
                val onPicked = provider.onUriPicked
                if (onPicked != null) {
                    onPicked.invoke(uri)
                }
            }
        }
    }
}
