package logging

import android.util.Log

/** The push SDK's error log; owner names the part of the SDK that failed. */
object AppScopes {
    fun logError(message: String, owner: Any, error: Throwable) {
        Log.e("Galvenor", "${owner::class.java.simpleName}: $message", error)
    }
}
