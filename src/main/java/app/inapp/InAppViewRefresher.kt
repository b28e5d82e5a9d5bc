/*
 * Two single-method callbacks for in-app views: redrawing and closing.
 */
package app.inapp

/** An in-app view that can be drawn again (TaskRunnable kind 21). */
interface InAppViewRefresher {
    fun refresh()
}

/** What is told when an in-app view closes (TaskRunnable kind 8). */
interface InAppCloseListener {
    fun onClose()
}
