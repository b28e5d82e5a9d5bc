/*
 * Returns the device vibrator, or null when none is usable. API 31 and newer read
 * VibratorManager's default vibrator, and older levels use the deprecated VIBRATOR_SERVICE.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

internal class VibratorProvider(
    private val context: Application
) {

    fun getVibrator(): Vibrator? {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        // Null covers a missing service, a failed cast, or hardware reporting no vibrator.
        return if (vibrator?.hasVibrator() == true) vibrator else null
    }
}
