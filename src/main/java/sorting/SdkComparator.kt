/*
 * Compares values for sorting by the kind chosen at construction.
 */
package sorting

import cloud.galvenor.mobile_sdk.inapp.presentation.view.HapticEvent

/** kind 4 orders haptic events by their time. */
class SdkComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // Both values must be HapticEvent, or the cast throws; earlier times sort first.
        4 -> compareValues((a as HapticEvent).time, (b as HapticEvent).time)
        else -> throw IllegalArgumentException("SdkComparator kind $kind")
    }
}
