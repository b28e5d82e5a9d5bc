/*
 * Wraps a deferred call that a touch handler can run to pass an event on and return its result.
 */
package app.dispatch

/** What a touch handler does with an event it doesn't take: the window's own dispatch (its result). */
fun interface MultiTask {
    fun invoke(): Any?
}
