// Stand-in for the PLog logging library (see PLog.kt): where exported log zips are written.
package com.blackbox.plog.pLogs.exporter

object LogExporter {
    @JvmField
    var exportPath = ""

    @JvmField
    var zipName = ""
}
