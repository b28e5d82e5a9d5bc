/*
 * Reports a view's first draw once, then removes the listener from the view's tree observer on the
 * main thread.
 */
package ru.telvolin.analytics.sdk

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class ViewDrawListener(
  private val viewRef: WeakReference<View>,
  private val onDrawCallback: () -> Unit
) : ViewTreeObserver.OnDrawListener {
  private val handler = Handler(
    Looper.getMainLooper()
  )
  /**
   * compareAndSet lets the callback run at most once, even if onDraw fires again before removal.
   */
  private val notified = AtomicBoolean(false)
  
  override fun onDraw() {
    if (notified.compareAndSet(false, true)) {
      onDrawCallback()
      // Detach this listener from the view once the first draw has been reported
      handler.post {
        // The view is held weakly; if it was collected, nothing is removed.
        viewRef.get()?.apply {
          if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnDrawListener(this@ViewDrawListener)
          }
        }
      }
    }
  }
}
