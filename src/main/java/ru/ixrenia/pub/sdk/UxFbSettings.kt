package ru.ixrenia.pub.sdk

/** Settings the host app hands to [IxreNia.setup]. */
class UxFbSettings private constructor() {
    var targetPlatform: UxFbTargetPlatform = UxFbTargetPlatform.NATIVE
    var targetPlatformVersion: String? = null

    companion object {
        @JvmStatic
        fun getDefault(): UxFbSettings = UxFbSettings()
    }
}
