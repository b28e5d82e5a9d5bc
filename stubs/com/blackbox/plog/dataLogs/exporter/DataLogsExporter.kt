// Stand-in for the PLog logging library (see PLog.kt): the name of the exported data-log file.
package com.blackbox.plog.dataLogs.exporter

object DataLogsExporter {
    @JvmField
    var exportFileName = ""
}
