/*
 * Reports a failure twice: the full stack trace goes to logcat, and only the throwable's string
 * form goes to the SDK's log.
 */
package app.feedback

import ru.ixrenia.pub.sdk.IxreNia

/** The SDK's log: what goes wrong reaches the host's log listener (when debug is on) and logcat. */
class LogEvents {
    fun logError(error: Throwable) {
        android.util.Log.e("IxreNia", "campaign failed", error)
        IxreNia.log("Error: $error")
    }
}
