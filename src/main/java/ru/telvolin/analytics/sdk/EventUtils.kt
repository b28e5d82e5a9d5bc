/*
 * Stateless helpers for events. They compose keys, compute a capped and jittered delay, step a
 * three-state oversize level and turn it into a batch limit, and filter out events already
 * reported as sent or failed.
 */
package ru.telvolin.analytics.sdk

import kotlin.math.abs

internal object EventUtils {

    /**
     * Distinct (appId, index) pairs give distinct keys only while index stays in 0..999. For
     * example, appId 7 and index 42 give 7042.
     */
    internal fun composeKey(appId: Long, index: Long): Long {
        return appId * 1000 + index
    }

    internal fun backoffDelay(
        scaleFactor: Long?,
        defaultDelay: Long,
        maxDelay: Long
    ): Long {
        // A null scaleFactor uses defaultDelay. Otherwise the result lies between 2|s| and 4|s|.
        // For example, s = -3 gives factor 6 and jitter 0..6, so 6..12, which a maxDelay of 10
        // caps at 10. defaultDelay is capped too.
        return (scaleFactor?.let { delay ->
            val factor = 2 * abs(delay)
            val jitter = (0L..factor).random()
            factor + jitter
        } ?: defaultDelay).coerceAtMost(maxDelay)
    }

    /**
     * While every event is oversized, the state steps C to B to A and then stays at A. Any call
     * that is not all oversized resets it to C. An all-oversized call with any other Variant
     * returns that Variant unchanged.
     */
    internal fun nextOversizeState(currentState: Variant, allOversized: Boolean): Variant =
        when {
            allOversized && (currentState is Variant.VariantA) -> currentState
            allOversized && (currentState is Variant.VariantB) -> Variant.VariantA.INSTANCE
            allOversized && (currentState is Variant.VariantC) -> Variant.VariantB.INSTANCE
            !allOversized -> Variant.VariantC.INSTANCE
            else -> currentState
        }

    internal fun oversizeLimit(
        oversizeState: Variant,
        config: Configuration2,
        configuredLimit: Int
    ): Int {
        // Paired with nextOversizeState, repeated all-oversized batches shrink the limit from the
        // config size to 10 and then to 1. The config branch picks the forced size only when
        // configuredLimit exceeds forceBatchSizeEventsLimit.
        return when (oversizeState) {
            is Variant.VariantA -> 1
            is Variant.VariantB -> 10
            else -> if (configuredLimit > config.forceBatchSizeEventsLimit) {
                config.forcedBatchSize.size
            } else {
                config.batchSize.size
            }
        }
    }

    internal fun filterUnsent(events: List<EmitterEvent>, sentWithSuccess: List<EmitterEvent>, sentWithFailure: List<EmitterEvent>): List<EmitterEvent> {
        val unsent: MutableList<EmitterEvent> = mutableListOf<EmitterEvent>()
        // Keeps events whose eventId is in neither list, in their original order. For example, ids
        // 1, 2 and 3 with success [2] and failure [3] return only event 1, copied with isSending
        // false.
        for (event: EmitterEvent in events) {
            if (event.eventId !in sentWithFailure.map { it.eventId }.toSet()
                && event.eventId !in sentWithSuccess.map { it.eventId }.toSet()
            ) {
                unsent.add(event)
            }
        }
        return unsent.map { it.copy(isSending = false) }
    }

}
