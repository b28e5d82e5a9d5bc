// Stand-in for the PLog logging library (see PLog.kt): the events its bus carries.
package com.blackbox.plog.pLogs.events

enum class EventTypes { DATA_LOGS_EXPORTED, PLOGS_EXPORTED }

class LogEvents(@JvmField val event: EventTypes)
