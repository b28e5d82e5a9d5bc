/*
 * A single-method interface, so a lambda can serve as the source of events.
 */
package events

/** Where the screen's events come from: each is handed to the listener given. */
fun interface EventSource {
    fun listen(listener: (Any) -> Unit)
}
