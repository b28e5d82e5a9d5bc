// Stand-in for PLog's event bus under the name the merged code (app/feedback/PlogActions) uses:
// each event sent goes to every listener.
package events

object PLogEventBus {
    @JvmField
    val listeners = ArrayList<(Any) -> Unit>()

    @JvmStatic
    fun send(event: Any) = listeners.toList().forEach { it(event) }
}
