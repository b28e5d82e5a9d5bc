/*
 * AtomicLong keeps concurrent callers from getting the same number; the first call returns 1.
 */
package ru.telvolin.analytics.sdk

import java.util.concurrent.atomic.AtomicLong

/** Numbers the events of this process in the order they are tracked (ma_global_counter). */
internal object GlobalCounter {
    private val counter = AtomicLong()

    fun next(): Long = counter.incrementAndGet()
}
