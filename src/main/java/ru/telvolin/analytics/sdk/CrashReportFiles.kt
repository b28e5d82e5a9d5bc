/*
 * File helpers for crash reports kept in the app's internal files directory. Each one wraps its
 * I/O in runCatching, logs the outcome and returns null or false instead of throwing, so callers
 * must handle a missing result. Reports are named "<date>-<threadId>-mtsa-crash-reports", and
 * listing finds them by that suffix, so the name builder and the filter must stay in step.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.Date
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * createNewFile returns false without failing when the name already exists, so an existing report
 * with the same date and thread id is returned and reused.
 */
internal fun createCrashReportFile(context: Context, threadId: String, date: Long): File? {
    val file = runCatching {
        File(context.filesDir, buildCrashReportFileName(threadId, date)).run {
            createNewFile()
            this.takeIf { exists() }
        }
    }.onFailure {
        Logger.v("MTSA_FILES", "File not created:$it")
    }.onSuccess {
        Logger.v("MTSA_FILES", "File name:${it?.name}")
    }.getOrElse {
        null
    }
    return file
}

/**
 * FileWriter opens the file without append, so any earlier content is replaced.
 */
internal fun createBufferedWriter(file: File): BufferedWriter? {
    return runCatching { BufferedWriter(FileWriter(file)) }
        .onFailure {
            Logger.v("MTSA_FILES", "Fail to create BW:$it")
        }.onSuccess {
            Logger.v("MTSA_FILES", "BW created")
        }
        .getOrNull()
}

internal fun readFileText(file: File): String? {
    val reader = createBufferedReader(file)
    val res = runCatching { reader?.readText() }
        .onFailure {
            Logger.v("MTSA_FILES", "Reading from file failed:$it")
        }.onSuccess {
            Logger.v("MTSA_FILES", "Reading from file successful")
        }.getOrNull()
    // The reader is closed whether or not reading succeeded; if the reader could not be created,
    // the result is null.
    reader?.close()
    return res
}

internal fun listCrashReportFiles(context: Context): ArrayList<File>? {
    // listFiles can return null, and then the filter is skipped and null is returned instead of an
    // empty list.
    return runCatching { context.filesDir.listFiles() }
        .onFailure {
            Logger.v("MTSA_FILES", "File access error:$it")
        }
        .getOrNull()
        ?.filterTo(ArrayList()) { it.exists() && it.name.contains("mtsa-crash-reports") }
}

internal fun writeToFile(file: File, str: String?, maxSize: Int) {
    val writer = createBufferedWriter(file)
    runCatching {
        // Only the first maxSize characters are written
        val truncated = str?.substring(0, TextRangeUtil.findIndexInRange(str, 0, maxSize))
        writer?.append(truncated)
        writer?.flush()
    }.onFailure {
        Logger.v("MTSA_FILES", "Writing to file failed:$it")
    }.onSuccess {
        Logger.v("MTSA_FILES", "Writing to file successful")
    }
    // Closed even after a failed write, so the file handle is not left open.
    writer?.close()
}

internal fun isFileExpired(file: File, nowDate: Long, timeToLive: Long): Boolean {
    return runCatching {
        // lastModified is 0 for a missing file, so such a file counts as expired once nowDate
        // exceeds timeToLive; with nowDate 10000, a modify date of 4000 and a timeToLive of 5000,
        // the difference 6000 means expired.
        val dateDiff = file.lastModified()
        (Math.abs(nowDate - dateDiff) > timeToLive)
            .also {
                Logger.d("MTSA_FILES", "Is file expired:$it, modify date:${Date(dateDiff)}")
            }
    }.getOrElse {
        false
    }
}

internal fun createBufferedReader(file: File): BufferedReader? = runCatching {
    BufferedReader(FileReader(file))
}.onFailure {
    Logger.v("MTSA_FILES", "Fail to create BR:$it")
}.onSuccess {
    Logger.v("MTSA_FILES", "BR created")
}.getOrNull()

internal fun buildCrashReportFileName(threadId: String, date: Long) =
    "$date-$threadId-mtsa-crash-reports"
