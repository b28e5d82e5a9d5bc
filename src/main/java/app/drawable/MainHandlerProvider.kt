/*
 * Each invocation creates a new Handler bound to the main Looper.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : Function0<Handler> {
    override fun invoke(): Handler {
        return android.os.Handler(android.os.Looper.getMainLooper())
    }
}
