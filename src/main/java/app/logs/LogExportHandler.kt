/*
 * Serves as a one-argument callback for several log-export outcomes, chosen by variant. Variants
 * 0, 2, 4, 6, 7 and 9 forward the argument as an error through b. Variants 1, 3 and 5 forward it
 * as a path through onNext. Any other variant ignores the argument and emits LogExporter's export
 * path joined with its zip name. Each branch sends nothing when the emitter's a() returns true.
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

internal class LogExportHandler(
    private val emitter: h_2,
    // Selects which of the export callbacks this instance performs.
    private val variant: Int,
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (variant) {
            0, 2, 4, 6, 7, 9 -> {
                // The argument must be a Throwable here, otherwise the cast throws.
                val error = p1 as Throwable
                val activeEmitter = emitter as b_2
                if (!activeEmitter.a()) {
                    activeEmitter.b(error)
                }
            }
            1 -> {
                // This is a nullable cast, so a null path reaches onNext, whereas variants 3 and 5
                // throw on null.
                val path = p1 as String?
                if (a_2.b(PLogImpl.Companion)?.isDebuggable!!) {
                    Log.i(
                        PLog.DEBUG_TAG,
                        "Output Zip: ${DataLogsExporter.exportFileName}",
                    )
                }
                val activeEmitter = emitter as b_2
                if (!activeEmitter.a()) {
                    activeEmitter.onNext(path)
                }
            }
            // This is the only path branch that never logs.
            3 -> {
                val path = p1 as String
                val activeEmitter = emitter as b_2
                if (!activeEmitter.a()) {
                    activeEmitter.onNext(path)
                }
            }
            5 -> {
                val path = p1 as String
                // Logs LogExporter's zip name but emits the caller's path, which may differ from
                // it.
                if (a_2.b(PLogImpl.Companion)?.isDebuggable!!) {
                    Log.i(
                        PLog.DEBUG_TAG,
                        "Output Zip: ${LogExporter.zipName}",
                    )
                }
                val activeEmitter = emitter as b_2
                if (!activeEmitter.a()) {
                    activeEmitter.onNext(path)
                }
            }
            else -> {
                if (a_2.b(PLogImpl.Companion)?.isDebuggable!!) {
                    Log.i(
                        PLog.DEBUG_TAG,
                        "Output Zip: ${LogExporter.zipName}",
                    )
                }
                val activeEmitter = emitter as b_2
                if (!activeEmitter.a()) {
                    activeEmitter.onNext(LogExporter.exportPath + LogExporter.zipName)
                }
            }
        }
    }
}
