/*
 * Handles one log-export callback by pushing a zip path into an emitter. Variant 0 emits the
 * prefix followed by DataLogsExporter's export file name. Every other variant emits LogExporter's
 * export path followed by the prefix; for example, the prefix "a/" with the export path "/logs/"
 * gives "/logs/a/". Both branches log the path first when debuggable. They skip onNext when the
 * emitter's a() returns true.
 */
package app.logs

import La.h_2
import Va.b_2
import android.util.Log
import b6.a_2
import com.blackbox.plog.dataLogs.exporter.DataLogsExporter
import com.blackbox.plog.pLogs.PLog
import com.blackbox.plog.pLogs.exporter.LogExporter
import com.blackbox.plog.pLogs.impl.PLogImpl
import kotlin.jvm.internal.Lambda

internal class FilteredLogExportHandler(
    private val prefix: String,
    private val emitter: h_2,
    // Selects which of the export callbacks this instance performs.
    private val variant: Int,
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    /**
     * The argument is ignored, so the path comes only from the prefix and exporter fields.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // The !! throws if the lookup or the flag is null, while the else branch treats
                // null as not debuggable.
                if (a_2.b(PLogImpl.Companion)?.isDebuggable!!) {
                    Log.i(PLog.DEBUG_TAG, "Output Zip: $prefix${DataLogsExporter.exportFileName}")
                }
                // Throws ClassCastException if the emitter is not a b_2.
                val activeEmitter = emitter as b_2
                if (!activeEmitter.a()) {
                    activeEmitter.onNext("$prefix${DataLogsExporter.exportFileName}")
                }
            }
            else -> {
                if (a_2.b(PLogImpl.Companion)?.isDebuggable == true) {
                    Log.i(PLog.DEBUG_TAG, "Filtered Output Zip: $prefix")
                }
                val activeEmitter = emitter as b_2
                if (!activeEmitter.a()) {
                    activeEmitter.onNext(LogExporter.exportPath + prefix)
                }
            }
        }
    }
}
