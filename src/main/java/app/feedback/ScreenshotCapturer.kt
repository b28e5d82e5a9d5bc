/*
 * Chooses a capture mode for the current activity and returns the bitmap produced by
 * ViewScreenshotStrategy.createBitmap2.
 */
package app.feedback

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build

class ScreenshotCapturer(private val feedbackActivityHelper: ActivityHelper, private val feedbackSettings: PlatformCodeResolver) {
    fun captureScreenshot(): Bitmap {
        val playerSettings = with(feedbackActivityHelper as ActivityProvider) {

            with(requiredActivity) {
                val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData

                // metaData is null when the app declares none, which fails this check. Mode 1
                // needs both the flutterEmbedding key and platform code 3; otherwise API 26 and up
                // gets mode 2 and older versions get mode 0.
                if (metaData?.containsKey("flutterEmbedding") == true && feedbackSettings.getPlatformCode() == 3) {
                    ViewScreenshotStrategy(feedbackActivityHelper, 1)
                } else {
                    if (Build.VERSION.SDK_INT >= 26) {
                        ViewScreenshotStrategy(feedbackActivityHelper, 2)
                    } else {
                        ViewScreenshotStrategy(feedbackActivityHelper, 0)
                    }
                }
            }
        }

        return playerSettings.createBitmap2()
    }
}
