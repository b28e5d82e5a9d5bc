// Stand-in for the PLog logging library (see PLog.kt): the events its bus carries.
package com.blackbox.plog.pLogs.events

enum class EventTypes { DATA_LOGS_EXPORTED, PLOGS_EXPORTED, NON_FATAL_EXCEPTION_REPORTED }

class LogEvents(@JvmField val event: EventTypes) {
    /** The error a non-fatal event reports. */
    @JvmField
    var throwable: Throwable? = null

    constructor(eventTypes: EventTypes, throwable: Throwable?) : this(eventTypes) {
        this.throwable = throwable
    }
}
