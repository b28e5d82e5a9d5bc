/*
 * Turns crash files left on disk into analytics events. A file's text is parsed into a
 * CachedCrash, and a list of cached crashes is mapped into InternalEvents of type error_tracking.
 */
package ru.telvolin.analytics.sdk

import java.io.File
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Returns null when readFileText yields null. Otherwise the file name is passed to the parser
 * along with the text.
 */
internal fun readCrashFile(file: File): CachedCrash? {
    Logger.d("MTSA_CRASHES", "Read from file:${file.name} begin")
    val fileData = readFileText(file)
    Logger.d("MTSA_CRASHES", "Read from file complete, data:$fileData")
    return when {
        fileData != null -> {
            val fileName = file.name
            CrashReportParser.parse(fileData, fileName)
        }

        else -> null
    }
}

/**
 * Fills in defaults for missing fields: the current timestamp, an empty session id and a device
 * session count of 0. The source file name is stored under ma_cr_fn.
 */
internal fun toCrashEvents(cachedCrashes: List<CachedCrash>): ArrayList<InternalEvent> {
    return cachedCrashes.mapTo(ArrayList(cachedCrashes.size)) { cached ->
        InternalEvent(
            InternalMMEvent(
                timestamp = cached.timestamp ?: getPrintableCurrentTimestamp(),
                eventType = "error_tracking",
                event = "error",
                stackTrace = cached.stackTrace,
                contentObject = hashMapOf<String, Any?>("ma_cr_fn" to cached.fileName)
            ),
            InternalMeta(
                session = InternalMetaSession(
                    sessionId = cached.cachedSid.orEmpty(),
                    deviceSessionCount = cached.devSc ?: 0
                )
            )
        )
    }
}
