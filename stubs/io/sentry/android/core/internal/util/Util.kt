// Stand-in for Sentry's Android utilities (see io/sentry/Sentry.kt) under the static names the
// merged code calls.
package io.sentry.android.core.internal.util

import android.graphics.Canvas
import android.view.View
import android.view.Window
import io.sentry.ILogger
import io.sentry.android.core.BuildInfoProvider
import java.util.concurrent.CountDownLatch

object FirstDrawDoneListener {
    /** Runs the callback once the window's first frame is drawn (here: at once) and restores the window callback. */
    @JvmStatic
    fun a(window: Window, previous: Window.Callback, onDrawDone: Runnable, provider: BuildInfoProvider) {
        window.callback = previous
        onDrawDone.run()
    }
}

object ScreenshotUtils {
    /** Draws the view into the canvas and lets the waiting thread go on. */
    @JvmStatic
    fun a(view: View, canvas: Canvas, logger: ILogger, latch: CountDownLatch) {
        try {
            view.draw(canvas)
        } catch (e: Throwable) {
            logger.log("Taking screenshot failed: ${e.message}")
        } finally {
            latch.countDown()
        }
    }
}
