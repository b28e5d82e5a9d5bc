// Stand-in for the PLog logging library (see PLog.kt): after an export, only the zips stay in the
// export folder.
package com.blackbox.plog.pLogs.filter

import com.blackbox.plog.pLogs.exporter.LogExporter
import java.io.File

object FilterUtils {
    @JvmStatic
    fun deleteFilesExceptZip() {
        File(LogExporter.exportPath).listFiles()?.filter { it.isFile && it.extension != "zip" }?.forEach { it.delete() }
    }
}
