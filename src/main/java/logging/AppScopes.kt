package logging

import android.util.Log

/** The push SDK's log; owner names the part of the SDK that writes. */
object AppScopes {
    fun logError(message: String, owner: Any, error: Throwable) {
        Log.e("Galvenor", "${owner::class.java.simpleName}: $message", error)
    }

    fun logInfo(owner: Any, message: String) {
        Log.i("Galvenor", "${owner::class.java.simpleName}: $message")
    }
}
