// Stand-in for the PLog logging library (served only outside Maven Central): its debug log tag.
package com.blackbox.plog.pLogs

object PLog {
    const val DEBUG_TAG = "PLogger"
}
