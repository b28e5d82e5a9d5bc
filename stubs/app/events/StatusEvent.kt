// Stand-in (see app/connectivity/TaskCallbacks.kt): a status event and the sink it is sent to.
package app.events

data class StatusEvent(val kind: Int, val status: Int)

fun interface EventSink {
    fun send(event: StatusEvent)
}
