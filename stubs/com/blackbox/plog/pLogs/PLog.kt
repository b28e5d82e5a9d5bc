// Stand-in for the PLog logging library (served only outside Maven Central): its debug log tag, and
// its log writing (app/dispatch/DispatchLambda kinds 6-8): a line is written only once the logs are
// configured (PLogImpl.config), formatted with where it comes from, to the platform log.
package com.blackbox.plog.pLogs

import android.util.Log
import com.blackbox.plog.pLogs.impl.PLogImpl
import com.blackbox.plog.pLogs.models.LogLevel

object PLog {
    const val DEBUG_TAG = "PLogger"

    /** Whether a line may be written now, and the line: "class: function: text" with the error, if any. */
    fun isLogsConfigValid(
        className: String?,
        functionName: String?,
        text: String?,
        type: LogLevel,
        exception: Exception? = null,
        throwable: Throwable? = null,
    ): Pair<Boolean, String> {
        val line = listOfNotNull(className, functionName, text?.takeIf { it.isNotEmpty() }).joinToString(": ")
        return Pair(PLogImpl.config != null, line + (exception ?: throwable)?.let { " $it" }.orEmpty())
    }

    fun writeLogsAsync(text: String?, type: LogLevel) {
        val priority = when (type) {
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            else -> Log.ERROR
        }
        // The line is written at once, and only to the platform log. PLog's writeLogsAsync writes
        // it to its log files in the background.
        Log.println(priority, DEBUG_TAG, text.orEmpty())
    }

    fun formatErrorMessage(text: String, throwable: Throwable?, exception: Exception?): String =
        listOfNotNull(text.takeIf { it.isNotEmpty() }, (throwable ?: exception)?.let { Log.getStackTraceString(it) }).joinToString("\n")
}
