/*
 * A no-argument function object. Invoking it adds a StartTimeUpdater for the tracker as a draw
 * callback on the window's decor view.
 */
package ru.telvolin.analytics.sdk

import android.view.Window

/**
 * Runs once the window's decor view exists: the app start's first draw is measured on it
 * (StartTimeUpdater, on the first onDraw).
 */
internal class DecorViewListenerAction(
    private val window: Window,
    private val tracker: AppStartTracker,
) : () -> Unit {
    override fun invoke() {
        window.decorView.addOnDrawCallback(StartTimeUpdater(tracker))
    }
}
