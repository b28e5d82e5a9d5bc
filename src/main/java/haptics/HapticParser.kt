/*
 * Parses a JSON bridge payload into one of three haptic request kinds when invoked as a function.
 */
package haptics

import cloud.galvenor.mobile_sdk.inapp.presentation.view.DefaultHapticRequest
import cloud.galvenor.mobile_sdk.inapp.presentation.view.HapticEvent
import cloud.galvenor.mobile_sdk.inapp.presentation.view.PatternHapticRequest
import cloud.galvenor.mobile_sdk.inapp.presentation.view.SimpleHapticRequest
import org.json.JSONObject

/**
 * kind 6 reads a haptic request from a bridge payload: {"pattern":[{"time","duration","intensity",
 * "sharpness"}...]}, {"duration", "intensity"} or anything else for the default click.
 */
class HapticParser(private val payload: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Only kind 6 is supported; any other kind throws instead of returning null.
        if (kind != 6) throw IllegalArgumentException("HapticParser kind $kind")
        // A malformed payload throws JSONException here.
        val json = JSONObject(payload)
        val pattern = json.optJSONArray("pattern")
        // pattern takes precedence over duration when both are present. Each event needs time; its
        // duration defaults to 0, intensity to 1.0 and sharpness to 0.5. So {"duration":40} gives
        // a simple request of 40 at intensity 1.0.
        return when {
            pattern != null -> PatternHapticRequest((0 until pattern.length()).map { pattern.getJSONObject(it) }.map {
                HapticEvent(it.getLong("time"), it.optLong("duration"), it.optDouble("intensity", 1.0).toFloat(), it.optDouble("sharpness", 0.5).toFloat())
            })
            json.has("duration") -> SimpleHapticRequest(json.getLong("duration"), json.optDouble("intensity", 1.0).toFloat())
            else -> DefaultHapticRequest
        }
    }
}
