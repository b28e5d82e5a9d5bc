// Stand-in for the PLog logging library (see ../PLog.kt): the level of a log line.
package com.blackbox.plog.pLogs.models

enum class LogLevel { INFO, WARNING, ERROR, SEVERE }
