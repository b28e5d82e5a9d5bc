// Stand-in for the analytics SDK's event collector (see BackendServer.kt): decodes each posted
// ListMessageRequest with the project's proto classes and keeps each event's name and parameters.
package backend

import ru.telvolin.analytics.sdk.proto.ListMessageRequest
import ru.telvolin.analytics.sdk.proto.MapField
import ru.telvolin.analytics.sdk.proto.Value

object CollectorBackend {
    const val ROUTE = "/metric-api/"

    data class Event(val flowId: String?, val name: String, val type: String, val parameters: Map<String, Any?>)

    private val events = ArrayList<Event>()

    val received: List<Event>
        get() = synchronized(events) { events.toList() }

    fun install() = BackendServer.route(ROUTE) { exchange, body ->
        val flowId = exchange.requestURI.query?.split('&')?.firstOrNull { it.startsWith("flowId=") }?.substringAfter('=')
        val batch = ListMessageRequest.parseFrom(body).messageRequestList.map {
            val e = it.mmEvent
            Event(flowId, e.maEvent, e.maEventType, decode(e.maEventData) + decode(e.contentObject))
        }
        synchronized(events) { events += batch }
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
