/*
 * Answers the store-update method calls from Dart by querying the update manager that
 * StoreUpdateHandler set up. Each call is answered once, from the listeners of the manager's
 * asynchronous task.
 */
package storeupdate

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** Answers Dart's calls on `com.aptekiplus/store_update` from the app store's update service. */
class StoreUpdateChecker {
    fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // StoreUpdateHandler must have been constructed first, or reading the lateinit manager
        // throws before any answer is sent.
        val manager = StoreUpdateHandler.updateManager
        // Unknown method names get notImplemented. Each known method answers from its task's
        // success or failure listener, not when onMethodCall returns.
        when (call.method) {
            "checkForUpdate" -> manager.appUpdateInfo.addOnSuccessListener { info ->
                result.success(
                    mapOf(
                        "updateAvailable" to (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE),
                        "availableVersionCode" to info.availableVersionCode()
                    )
                )
            }.addOnFailureListener { result.error("CHECK_FAILED", it.message, null) }
            // Starts a flexible update, whose download and install states reach Dart through
            // StoreUpdateHandler; once the update is downloaded, installs it. Answers false when the
            // store has no update to start.
            "startUpdate" -> manager.appUpdateInfo.addOnSuccessListener { info ->
                try {
                    // An update that is already downloaded is installed rather than fetched again.
                    if (info.installStatus() == InstallStatus.DOWNLOADED) {
                        manager.completeUpdate()
                        result.success(true)
                    } else {
                        // startUpdateFlowForResult returns whether the flow started, and Dart
                        // receives that as true or false.
                        result.success(
                            manager.startUpdateFlowForResult(
                                info, StoreUpdateHandler.starter,
                                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), UPDATE_REQUEST_CODE
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Errors thrown while starting are reported under the same code as a failed
                    // info request.
                    result.error("START_FAILED", e.message, null)
                }
            }.addOnFailureListener { result.error("START_FAILED", it.message, null) }
            else -> result.notImplemented()
        }
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 9
    }
}
