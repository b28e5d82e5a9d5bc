/*
 * Gives PixelCopy its own handler thread and lets a waiting thread block on this object until the
 * copy finishes. The thread quits after the first result, so each listener serves only one copy.
 */
package app.feedback

import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy

/** Wakes the thread that waits on it when a PixelCopy request ends; the copy reports on its own thread. */
internal class PixelCopyListener : PixelCopy.OnPixelCopyFinishedListener {
    private val thread = HandlerThread("PixelCopy").apply { start() }
    val handler = Handler(thread.looper)

    override fun onPixelCopyFinished(copyResult: Int) {
        synchronized(this) { (this as Object).notifyAll() }
        thread.quitSafely()
    }
}
