/*
 * Writes the SDK's log lines to Logcat under the Galvenor tag and mirrors each line to an optional
 * receiver. The extension functions and Logger all go through logInfo or logError.
 */
package logging

import android.util.Log

/** The push SDK's log; owner names the part of the SDK that writes. Each line also goes to [receiver]. */
object AppScopes {
    /** Who else gets the SDK's log lines (the host app's log plugin), if anyone. */
    @Volatile
    var receiver: ((String) -> Unit)? = null

    fun logError(message: String, owner: Any, error: Throwable?) {
        // Lines are prefixed with the owner's simple class name. Logcat gets the error with its
        // stack trace, but the receiver gets only ": " plus the error's toString.
        Log.e("Galvenor", "${owner::class.java.simpleName}: $message", error)
        receiver?.invoke("${owner::class.java.simpleName}: $message${error?.let { ": $it" } ?: ""}")
    }

    /**
     * Warnings go through logError, so they are logged at error level.
     */
    fun warn(owner: Any, message: String) = logError(message, owner, null)

    fun debug(owner: Any, message: String) = logInfo(owner, message)

    fun logInfo(owner: Any, message: String) {
        Log.i("Galvenor", "${owner::class.java.simpleName}: $message")
        receiver?.invoke("${owner::class.java.simpleName}: $message")
    }
}

fun Any.logInfo(message: String) = AppScopes.logInfo(this, message)

fun Any.logDebug(message: String) = AppScopes.logInfo(this, message)

/**
 * logWarning reuses the error level and logDebug the info level, so neither has a level of its
 * own.
 */
fun Any.logWarning(message: String, error: Throwable?) = AppScopes.logError(message, this, error)

fun Any.logError(message: String, error: Throwable?) = AppScopes.logError(message, this, error)

/** The in-app views' log: lines name the view's tag and the in-app. */
object Logger {
    @JvmStatic
    fun logError(tag: String, inAppId: String, message: String, error: Throwable?) =
        AppScopes.logError("$tag [$inAppId] $message", this, error)
}
