package logext

import logging.AppScopes

/** Writes an SDK log line for owner. */
fun logMessage(owner: Any, message: String) = AppScopes.logInfo(owner, message)
