/*
 * Stores one performance report as text under a fixed name in the app's files directory, and
 * deletes files. Every outcome is logged through Logger. Each helper wraps its work in
 * runCatching, so callers get null, a silent no-op or false instead of an exception.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import ru.telvolin.analytics.sdk.logger.Logger

fun readPerformanceReport(context: Context): String? =
    runCatching {
        FileReader(File(context.filesDir, "mtsa-performance-reports")).use { fr ->
            fr.readText()
        }
    }.onFailure { error ->
        Logger.v("MTSA_PERFORMANCE", "Reading file failure:$error")
    }.onSuccess { res ->
        Logger.v("MTSA_PERFORMANCE", "Reading file success:$res")
    }.getOrNull()

fun writePerformanceReport(context: Context, text: String) {
    runCatching {
        // FileWriter is not in append mode, so this replaces any earlier report and only the
        // latest text is kept.
        FileWriter(File(context.filesDir, "mtsa-performance-reports")).use { fr ->
            fr.write(text)
        }
    }.onFailure { error ->
        Logger.v("MTSA_PERFORMANCE", "Writing to file failure:$error")
    }.onSuccess {
        Logger.v("MTSA_PERFORMANCE", "Writing to file success:mtsa-performance-reports")
    }
}

fun deleteFile(file: File) {
    deleteFileLogged(file, "MTSA_FILES")
}

fun deleteFileLogged(file: File, tag: String): Boolean =
    runCatching {
        if (file.exists()) {
            file.delete().also { res ->
                Logger.v(tag, "Deleting file:${file.name}, res:$res")
            }
        } else {
            Logger.v(tag, "Deleting not existed file:${file.name}")
            // A missing file is reported as false, the same as a failed delete or a thrown
            // exception.
            false
        }
    }.onFailure { error ->
        Logger.v(tag, "Deleting file:${file.name}, failure:$error")
    }.getOrDefault(false)
