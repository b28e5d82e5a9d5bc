/*
 * Only currentTimeMillis is abstract. now, elapsedRealtime and uptime fall back to it, so a test
 * clock needs just one method.
 */
package ru.telvolin.analytics.sdk

/**
 * A time source in milliseconds: wall time, time since boot or uptime, as each clock class reads
 * it. The named readings all answer this clock's own reading.
 */
interface Clock {
    fun currentTimeMillis(): Long

    fun now(): Long = currentTimeMillis()

    fun elapsedRealtime(): Long = currentTimeMillis()

    fun uptime(): Long = currentTimeMillis()
}
