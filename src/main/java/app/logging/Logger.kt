/*
 * Both logger objects forward info messages, tagged with their owner, to AppScopes.logInfo;
 * SdkLogger is only another name for AppScopes.
 */
package app.logging

import logging.AppScopes

/** The in-app pipeline's log (the SDK's log). */
object Logger {
    fun log(owner: Any, message: String) = AppScopes.logInfo(owner, message)
}

object LoggerImpl {
    fun i(owner: Any, message: String) = AppScopes.logInfo(owner, message)
}

/** The push SDK's log under the name its dispatch code uses. */
typealias SdkLogger = AppScopes
