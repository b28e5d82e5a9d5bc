// Stand-in for the analytics SDK's event collector (see BackendServer.kt): decodes each posted
// ListMessageRequest with the project's proto classes and keeps each event's name and parameters.
package backend

import ru.telvolin.analytics.sdk.proto.ListMessageRequest
import ru.telvolin.analytics.sdk.proto.MapField
import ru.telvolin.analytics.sdk.proto.Value

object CollectorBackend {
    const val ROUTE = "/metric-api/"

    /** One tracked event; [batch] numbers the request it came in. */
    data class Event(val flowId: String?, val name: String, val type: String, val parameters: Map<String, Any?>, val batch: Int)

    private val events = ArrayList<Event>()
    private var batches = 0

    val received: List<Event>
        get() = synchronized(events) { events.toList() }

    fun install() = BackendServer.route(ROUTE) { exchange, body ->
        val flowId = exchange.requestURI.query?.split('&')?.firstOrNull { it.startsWith("flowId=") }?.substringAfter('=')
        val request = ListMessageRequest.parseFrom(body)
        val batch = synchronized(events) {
            batches++
            request.messageRequestList.map {
                val e = it.mmEvent
                Event(flowId, e.maEvent, e.maEventType, decode(e.maEventData) + decode(e.contentObject), batches)
            }.also { events += it }
        }
        batch.forEach { BackendServer.keep(ROUTE, "${it.name} [${it.type}] ${it.parameters}") }
        BackendServer.Reply(200, "{}".toByteArray())
    }

    private fun decode(map: MapField): Map<String, Any?> = map.mapOfValuesMap.mapValues { decode(it.value) }

    private fun decode(v: Value): Any? = when {
        v.hasStringValue() -> v.stringValue
        v.hasLongValue() -> v.longValue
        v.hasDoubleValue() -> v.doubleValue
        v.hasBoolValue() -> v.boolValue
        v.hasMapOfValues() -> decode(v.mapOfValues)
        v.hasMapOfValuesList() -> v.mapOfValuesList.mapFieldsListList.map { decode(it) }
        else -> null
    }
}
