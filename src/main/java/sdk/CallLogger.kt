/*
 * Writes one debug log line per SDK call; for example, a public call named init logs "public call
 * init".
 */
package sdk

import android.util.Log

/** Logs each call into the push SDK's entry points. */
object CallLogger {
    fun logCall(name: String, isPublic: Boolean) {
        Log.d("Galvenor", (if (isPublic) "public call " else "call ") + name)
    }
}
