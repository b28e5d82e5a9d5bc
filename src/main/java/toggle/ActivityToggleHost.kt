/*
 * Applies Dart's keep-screen-on requests to the window of whichever activity the holder points at.
 * KeepScreenOnPlugin sets that target when an activity attaches and clears it on every detach.
 */
package toggle

import android.app.Activity
import android.view.WindowManager
import unnamed.ToggleHost
import unnamed.ToggleMessage

/** Sets or clears FLAG_KEEP_SCREEN_ON on the window of the activity in [activityHolder]. */
class ActivityToggleHost : ToggleHost {
    val activityHolder = Holder()

    class Holder {
        var target: Activity? = null
    }

    override fun toggle(message: ToggleMessage) {
        // If no activity is held, for example during a configuration change, this throws
        // NoActivityException and no flag changes.
        val window = (activityHolder.target ?: throw NoActivityException()).window
        // A null enable throws here, also before any flag is touched.
        if (message.enable!!) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

class NoActivityException : RuntimeException("No activity is attached to the engine")
