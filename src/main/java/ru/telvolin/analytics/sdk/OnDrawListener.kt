/*
 * Registers a draw listener on the view's tree observer that holds the view weakly, and adds
 * nothing if the observer is dead.
 */
package ru.telvolin.analytics.sdk

import android.view.View
import java.lang.ref.WeakReference

internal fun View.addOnDrawCallback(onDrawCallback: StartTimeUpdater) {
    if (viewTreeObserver.isAlive) {
        viewTreeObserver.addOnDrawListener(
            ViewDrawListener(
                viewRef = WeakReference(this),
                onDrawCallback = onDrawCallback,
            )
        )
    }
}
