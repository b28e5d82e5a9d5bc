/*
 * Turns a haptic request into a VibrationEffect and plays it. With no vibrator it returns without
 * playing, and any kind other than 29 throws.
 */
package core

import android.os.VibrationEffect
import cloud.galvenor.mobile_sdk.inapp.presentation.view.DefaultHapticRequest
import cloud.galvenor.mobile_sdk.inapp.presentation.view.HapticRequest
import cloud.galvenor.mobile_sdk.inapp.presentation.view.PatternHapticRequest
import cloud.galvenor.mobile_sdk.inapp.presentation.view.SimpleHapticRequest
import cloud.galvenor.mobile_sdk.inapp.presentation.view.VibratorProvider

/** kind 29 plays a haptic request (first) on the device's vibrator (second), when it has one. */
class SdkTask(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind != 29) throw IllegalArgumentException("SdkTask kind $kind")
        val vibrator = (second as VibratorProvider).getVibrator() ?: return Unit
        // Maps an intensity of 0 to 1 onto an amplitude of 1 to 255: 0 gives 1, 0.5 gives 128, and
        // 1 gives 255.
        val amplitude = { intensity: Float -> (intensity * 254).toInt() + 1 }
        val effect = when (val request = first as HapticRequest) {
            DefaultHapticRequest -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
            is SimpleHapticRequest -> VibrationEffect.createOneShot(request.duration.coerceAtLeast(1), amplitude(request.intensity))
            is PatternHapticRequest -> {
                // Each event becomes a pause up to its time, then its vibration (zero durations last 10 ms).
                val timings = ArrayList<Long>()
                val amplitudes = ArrayList<Int>()
                // The end of the previous vibration. Pauses are measured from it, and a negative
                // gap between overlapping events becomes zero.
                var at = 0L
                // Sorting by time lets events that arrive out of order still play in time order.
                for (event in request.events.sortedBy { it.time }) {
                    val duration = if (event.duration <= 0) 10 else event.duration
                    timings += (event.time - at).coerceAtLeast(0L)
                    amplitudes += 0
                    timings += duration
                    amplitudes += amplitude(event.intensity)
                    at = event.time + duration
                }
                // Worked example: an event at 0 ms lasting 50 ms at full intensity, and one at 100
                // ms with duration 0 at half intensity, give timings 0,50,50,10 and amplitudes
                // 0,255,0,128. The repeat index of -1 plays the waveform once.
                VibrationEffect.createWaveform(timings.toLongArray(), amplitudes.toIntArray(), -1)
            }
        }
        vibrator.vibrate(effect)
        return Unit
    }
}
