/*
 * Forwards every Window.Callback method to the wrapped callback except onContentChanged, where the
 * registered callbacks run first.
 */
package ru.telvolin.analytics.sdk

import android.view.Window
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Wraps an activity window's callback: when its content is set, and so its decor view made, each
 * of [callbacks] runs; one that answers false is done and dropped. Everything else goes to the
 * wrapped callback.
 */
internal class WindowCallbackWrapper(private val delegate: Window.Callback) : Window.Callback by delegate {
    /**
     * Copy-on-write, so callbacks can be added from other code while removeAll iterates.
     */
    val callbacks = CopyOnWriteArrayList<() -> Boolean>()

    override fun onContentChanged() {
        // A callback that returns true stays and runs again on the next content change. The
        // delegate is called after all of them.
        callbacks.removeAll { !it() }
        delegate.onContentChanged()
    }
}
