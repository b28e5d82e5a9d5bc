/*
 * Runs the analytics plugin end to end against the local backend. Two tracked events must reach
 * the collector with their types and parameters and share one batch. resolveLink must answer with
 * the deep-link data or the error map. resolveLink has its own sender because its reply comes
 * later from a coroutine, not during the looper idle that call relies on.
 */
package app.deeplink

import backend.BackendServer
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MtsAnalyticsPluginTest {
    @Test
    fun trackedEventsGoToTheCollectorInOneBatch() {
        val flowId = "0b9e5d8e-3c1f-4c53-9d0e-2f3a4b5c6d7e"
        val executor = engine()
        executor.call("init", mapOf("parameters" to mapOf("flowId" to flowId)))
        // An event with one content parameter, then a screen view.
        executor.track(flowId, "buy", "custom", mapOf("sum" to 5))
        executor.track(flowId, "scrn", "screenview")

        // Keyed by name; waits until both events of this flow have arrived.
        val events = collected(flowId, 2).associateBy { it.name }
        assertEquals(mapOf("buy" to "event", "scrn" to "screenview"), events.mapValues { it.value.type })
        // The Int 5 comes back from the collector as the Long 5L.
        assertEquals(5L, events.getValue("buy").parameters["sum"])
        // Equal batch values mean both events went out in the same request.
        assertEquals(events.getValue("buy").batch, events.getValue("scrn").batch)
    }

    /** resolveLink answers from a coroutine: the reply is waited for. */
    private fun DartExecutor.resolveLink(uri: String): Any? {
        var reply: Any? = null
        // A null reply leaves reply null, which the wait below treats as not yet answered.
        sendFromDart("mts_analytics_plugin", StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("resolveLink", mapOf("uri" to uri)))) {
            reply = it?.let(StandardMethodCodec.INSTANCE::decodeEnvelope)
        }
        // Up to 300 checks, sleeping 50 ms while unanswered, so at most about 15 seconds; a
        // missing answer returns null.
        repeat(300) { if (reply == null) Thread.sleep(50) }
        return reply
    }

    @Test
    fun aLinkResolvesOverHttpsToItsDeepLinkDataAndAnEmptyLinkToTheError() {
        val executor = engine()
        executor.call("init", mapOf("parameters" to mapOf("flowId" to "7a8b9c0d-1e2f-4a3b-8c4d-5e6f7a8b9c0d")))

        // Resolved over TLS against the local backend. The query's utm_source joins the link's own
        // params.
        val resolved = executor.resolveLink("https://127.0.0.1:${BackendServer.TLS_PORT}/l/spring-sale?utm_source=push")
        assertEquals(
            mapOf("type" to "success", "location" to "plus://catalog/sale",
                "params" to mapOf("campaign" to "spring", "discount" to 15, "utm_source" to "push")),
            resolved,
        )
        // An empty uri maps to the error variant, shaped by deepLinkResultToMap with the SDK's
        // message.
        assertEquals(mapOf("type" to "error", "error" to "Error getting deeplink data"), executor.resolveLink(""))
    }
}
