// Stand-in for the PLog logging library (see PLog.kt): its configuration, as set by the app.
package com.blackbox.plog.pLogs.impl

class LogsConfig(@JvmField val isDebuggable: Boolean?)

class PLogImpl {
    companion object {
        @JvmField
        var config: LogsConfig? = null
    }
}
