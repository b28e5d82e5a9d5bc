/*
 * Turns stored crash file text into a CachedCrash by cutting a leading key segment off to leave
 * the stack trace and reading timestamp, session id and dev_sc from parsed key-value pairs; any
 * exception yields null.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal object CrashReportParser {
    /**
     * Parse stored crash file data into CachedCrash.
     */
    fun parse(fileData: String, fileName: String): CachedCrash? {
        return runCatching {
            val keyPair = extractTokenBetweenAtAndHash(fileData)
            // If no key segment is found, parsedRaw is null, which the empty check below turns
            // into a null result.
            val parsedRaw = keyPair?.let { keyPair2 -> fileData.removePrefix(keyPair2) }
            Logger.v("MTSA_CRASHES", "Parse raw begin key-val:$keyPair")
            Logger.v("MTSA_CRASHES", "Parse raw begin stacktrace:$parsedRaw")
            // This return leaves parse itself from inside the inline runCatching lambda, so
            // neither the failure nor the success log runs.
            if (parsedRaw.isNullOrEmpty()) return null
            val keyPairs = parseKeyValuePairs(fileData)
            // A non-numeric dev_sc value becomes null instead of failing the whole parse.
            CachedCrash(
                timestamp = keyPairs["ma_cr_ts"],
                cachedSid = keyPairs["ma_cr_sid"],
                devSc = runCatching { keyPairs["ma_cr_dev_sc"]?.toInt() }.getOrNull(),
                fileName = fileName,
                stackTrace = parsedRaw
            )
        }.onFailure { e ->
            Logger.v("MTSA_CRASHES", "Parse data failed:$e")
        }.onSuccess { result ->
            Logger.v("MTSA_CRASHES", "Parse data complete:$result")
        }.getOrNull()
    }
}
