/*
 * Checks a haptic request parsed from a WebView message and, only if it passes, hands it with the
 * vibrator provider to an SdkTask. Default and simple requests skip all checks. For pattern
 * requests, each event is range-checked first, then events are ordered with SdkComparator(4) and
 * neighbours are checked for overlap. The first failure reports a reason to the presenter's
 * hapticValidator and returns without scheduling anything. Every path returns "{}".
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import core.SdkTask
import haptics.HapticParser
import sorting.SdkComparator

internal class VibrationPatternValidator(
    private val receiver: WebViewPresenter,
) : (CachedValue) -> String {
    override fun invoke(message: CachedValue): String {
        val payload = message.payload
        var request: HapticRequest = DefaultHapticRequest
        // Null, blank or literal "{}" payloads keep DefaultHapticRequest and are never parsed.
        if (payload != null && !payload.isBlank() && payload != "{}") {
            request = com.bumptech.glide.d_2.B(request, HapticParser(payload, 6)) as HapticRequest
        }

        val validator = receiver.hapticValidator
        when (request) {
            is DefaultHapticRequest, is SimpleHapticRequest -> Unit
            is PatternHapticRequest -> {
                val events = request.events
                if (events.isEmpty()) {
                    validator.reportInvalid("pattern is empty")
                    return "{}"
                }
                // At most 128 events are accepted, so 129 is the first count rejected.
                if (events.size > 128) {
                    validator.reportInvalid("too many events: ${events.size}")
                    return "{}"
                }
                for (event in events) {
                    val time = event.time
                    // Time is valid from 0 to 30000 inclusive, and duration from 0 to 5000
                    // inclusive.
                    if (time < 0L || time >= 30001L) {
                        validator.reportInvalid("event time out of range: $time")
                        return "{}"
                    }
                    var duration = event.duration
                    if (duration < 0L || duration >= 5001L) {
                        validator.reportInvalid("event duration out of range: $duration")
                        return "{}"
                    }
                    val intensity = event.intensity
                    if (intensity < 0.0F || intensity > 1.0F) {
                        validator.reportInvalid("event intensity out of range: $intensity")
                        return "{}"
                    }
                    val sharpness = event.sharpness
                    if (sharpness < 0.0F || sharpness > 1.0F) {
                        validator.reportInvalid("event sharpness out of range: $sharpness")
                        return "{}"
                    }
                    // A zero duration still occupies a short slot
                    if (duration <= 0L) {
                        duration = 10L
                    }
                    // This check catches events that pass each field check alone. For example,
                    // time 29995 with duration 0 becomes 29995 + 10 = 30005, which is over 30000
                    // and rejected.
                    val end = time + duration
                    if (end > 30000L) {
                        validator.reportInvalid("event time + effectiveDuration exceeds max: $end")
                        return "{}"
                    }
                }

                val sorted = events.sortedWith(SdkComparator(4))
                val size = sorted.size
                // Zero durations get the same floor of 10 here, so that the end computed for
                // overlap matches the one checked above.
                for (i in 1 until size) {
                    val previous = sorted[i - 1]
                    val current = sorted[i]
                    val previousTime = previous.time
                    var previousDuration = previous.duration
                    if (previousDuration <= 0L) {
                        previousDuration = 10L
                    }
                    val previousEnd = previousDuration + previousTime
                    val currentTime = current.time
                    // Touching events are allowed. A previous event at 0 with duration 0 ends at
                    // 10, so a next event at 10 passes and one at 9 is rejected.
                    if (currentTime < previousEnd) {
                        validator.reportInvalid("event at time=$currentTime overlaps previous event ending at $previousEnd")
                        return "{}"
                    }
                }
            }
        }

        val vibratorProvider = receiver.vibratorProvider
        // This is reached only when no check failed.
        com.bumptech.glide.d_2.C(SdkTask(29, request, vibratorProvider))
        return "{}"
    }
}
