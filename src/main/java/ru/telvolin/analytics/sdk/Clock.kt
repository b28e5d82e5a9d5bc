package ru.telvolin.analytics.sdk

import android.os.SystemClock

/** A time source: wall time, time since boot, or uptime; each clock class answers its own reading. */
interface Clock {
    fun now(): Long = System.currentTimeMillis()

    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    fun uptime(): Long = SystemClock.uptimeMillis()
}
