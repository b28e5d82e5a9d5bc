// Stand-in for the PLog logging library (see ../pLogs/PLog.kt): its crash handler, which hands a
// crash on to the handler that was installed before it (crashlyticsHandler) and restarts the
// activity (app/dispatch/DispatchLambda kind 9).
package com.blackbox.plog.utils

/**
 * This class only holds the earlier handler. PLog's own class is itself a
 * Thread.UncaughtExceptionHandler.
 */
class AppExceptionHandler(@JvmField val crashlyticsHandler: Thread.UncaughtExceptionHandler)
