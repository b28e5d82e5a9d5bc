// Stand-in for the PLog logging library (see PLog.kt): the name of the exported data-log file, and
// what ends an export once its zip is written (the file name is spent).
package com.blackbox.plog.dataLogs.exporter

object DataLogsExporter {
    @JvmField
    var exportFileName = ""

    @JvmStatic
    fun doOnZipComplete() {
        exportFileName = ""
    }
}
