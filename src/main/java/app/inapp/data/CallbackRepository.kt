/*
 * Volatile, so a callback set on any thread is seen by click handling.
 */
package app.inapp.data

/** Holds the host app's in-app click callback: in-app id, url, payload. */
class CallbackRepository {
    @Volatile
    var inAppCallback: ((String, String, String) -> Unit)? = null
}
