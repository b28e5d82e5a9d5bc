/*
 * Manages the mtsa-performance-reports file in filesDir. It deletes the file, writes the two start
 * uptimes as one key-value record, and reads them back into a map. readStartUptime expects the
 * keys written by dumpStartUptime.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import java.io.File
import ru.telvolin.analytics.sdk.logger.Logger

internal fun clearPerformanceReports(context: Context): Boolean {
  return deleteFileLogged(
    File(
      context.filesDir,
      "mtsa-performance-reports"
    ),
    "MTSA_FILES"
  )
}

internal fun dumpStartUptime(
  context: Context,
  startUptime: Long,
  cpStartUptime: Long
) {
  Logger.v("MTSA_PERFORMANCE", "Dump start uptime to file:mtsa-performance-reports begin")
  // The record has the form @key=value;key=value# and holds both uptimes.
  writePerformanceReport(
    context,
    "@ma_start_uptime_ts=$startUptime;ma_cp_start_uptime_ts=$cpStartUptime#"
  )
  Logger.v("MTSA_PERFORMANCE", "Dump start uptime to file complete")
}

internal fun readStartUptime(context: Context): Map<String, Long> {
  // Any failure in reading, parsing or toLong is logged and gives an empty map. No data also gives
  // an empty map.
  val result = runCatching {
    val data = readPerformanceReport(context)
    val keyValues = data?.let(::parseKeyValuePairs)
    Logger.v("MTSA_PERFORMANCE", "Data from file:$data, key-val:$keyValues")
    keyValues
      ?.let {
        mapOf(
          "ma_start_uptime_ts" to it["ma_start_uptime_ts"]?.toLong(),
          "ma_cp_start_uptime_ts" to it["ma_cp_start_uptime_ts"]?.toLong()
        )
      } ?: emptyMap<String, Long?>()
  }.also {
    it.exceptionOrNull()?.let { throwable -> Logger.v("MTSA_PERFORMANCE", "Parse data failed", throwable) }
    if (it.isSuccess) {
      Logger.v("MTSA_PERFORMANCE", "Parse data complete:${it.getOrNull()}")
    }
  }.getOrDefault(emptyMap())

  @Suppress("UNCHECKED_CAST")
  return result as Map<String, Long>
}
