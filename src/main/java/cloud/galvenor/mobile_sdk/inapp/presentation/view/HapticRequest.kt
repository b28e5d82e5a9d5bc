package cloud.galvenor.mobile_sdk.inapp.presentation.view

/** A vibration an in-app's page asks for over the JS bridge. */
sealed class HapticRequest

/** The device's standard click. */
object DefaultHapticRequest : HapticRequest()

/** One vibration of [duration] ms at [intensity] (0..1). */
data class SimpleHapticRequest(val duration: Long, val intensity: Float) : HapticRequest()

/** Vibrations at set times (ms from the start). */
data class PatternHapticRequest(val events: List<HapticEvent>) : HapticRequest()

data class HapticEvent(val time: Long, val duration: Long, val intensity: Float, val sharpness: Float)

/** Reports a haptic request that fails validation (it is not played). */
class HapticValidator {
    fun reportInvalid(reason: String) = logging.AppScopes.logError("Invalid haptic request: $reason", this, null)
}
