/*
 * A mutable settings bag that can only be created through getDefault, because the constructor is
 * private; the host changes its properties before passing it to setup. Both blackout overlays
 * default to opacity 50 and blur 0.
 */
package ru.ixrenia.pub.sdk

/** Settings the host app hands to [IxreNia.setup]. */
class UxFbSettings private constructor() {
    var targetPlatform: UxFbTargetPlatform = UxFbTargetPlatform.NATIVE
    var targetPlatformVersion: String? = null
    /** Seconds to wait after a campaign is fetched before it is shown. */
    var startGlobalDelayTimer: Int = 0
    var slideInUiBlocked: Boolean = true
    var debugEnabled: Boolean = false
    val slideInUiBlackoutColor: UxFbColor = UxFbColor.fromHex("#000000")
    var slideInUiBlackoutOpacity: Int = 50
    var slideInUiBlackoutBlur: Int = 0
    val popupUiBlackoutColor: UxFbColor = UxFbColor.fromHex("#000000")
    var popupUiBlackoutOpacity: Int = 50
    var popupUiBlackoutBlur: Int = 0
    /** Seconds. */
    var socketTimeout: Int = 10
    /** Seconds between two tries of a failed request. */
    var retryTimeout: Int = 1
    /**
     * Works with retryTimeout: by default a failed request gets three further attempts spaced by
     * retryTimeout's one second.
     */
    var retryCount: Int = 3
    var fieldsEventEnabled: Boolean = false

    companion object {
        @JvmStatic
        fun getDefault(): UxFbSettings = UxFbSettings()
    }
}
