@file:JvmName("FlowExtensions")

package extensions

import logging.AppScopes

/** Writes an info line of the push SDK's log for [owner]. */
fun logInfo(owner: Any, message: String) = AppScopes.logInfo(owner, message)
