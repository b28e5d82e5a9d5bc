/*
 * Cached value with its last update time; the timeout defaults to 30000 ms.
 */
package ru.telvolin.analytics.sdk

internal data class AutoDataCache<T>(
  val value: T? = null,
  val lastUpdated: Long = 0,
  val timeoutUpdate: Int = AUTO_DATA_CACHE_TIMEOUT_IN_MS
)

const val AUTO_DATA_CACHE_TIMEOUT_IN_MS = 30000
