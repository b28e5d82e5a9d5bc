package app.deeplink

import android.os.Looper
import backend.BackendServer
import backend.CollectorBackend
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import ru.sytenor.plus.MainActivity

@RunWith(RobolectricTestRunner::class)
class MtsAnalyticsPluginTest {
    private fun engine(): DartExecutor {
        BackendServer.start()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor
    }

    private fun DartExecutor.call(method: String, args: Map<String, Any?>): Any? {
        var reply: Any? = null
        sendFromDart("mts_analytics_plugin", StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, args))) {
            reply = it?.let(StandardMethodCodec.INSTANCE::decodeEnvelope) ?: "no reply"
        }
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    private fun DartExecutor.track(flowId: String, event: String, type: String, content: Map<String, Any?> = emptyMap()) =
        call("track", mapOf("parameters" to mapOf("event" to event, "eventType" to type, "title" to "Main", "contentObject" to content)))

    /** The events of [flowId] the collector holds once [count] arrived; the SDK's idle timeout is let pass. */
    private fun collected(flowId: String, count: Int): List<CollectorBackend.Event> {
        Thread.sleep(1000)
        repeat(120) {
            val events = CollectorBackend.received.filter { it.flowId == flowId && it.type in setOf("event", "screenview") }
            if (events.size >= count) return events
            ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
            Thread.sleep(500)
        }
        return emptyList()
    }

    @Test
    fun trackedEventsGoToTheCollectorInOneBatch() {
        val flowId = "0b9e5d8e-3c1f-4c53-9d0e-2f3a4b5c6d7e"
        val executor = engine()
        executor.call("init", mapOf("parameters" to mapOf("flowId" to flowId)))
        executor.track(flowId, "buy", "custom", mapOf("sum" to 5))
        executor.track(flowId, "scrn", "screenview")

        val events = collected(flowId, 2).associateBy { it.name }
        assertEquals(mapOf("buy" to "event", "scrn" to "screenview"), events.mapValues { it.value.type })
        assertEquals(5L, events.getValue("buy").parameters["sum"])
        assertEquals(events.getValue("buy").batch, events.getValue("scrn").batch)
    }

    /** resolveLink answers from a coroutine: the reply is waited for. */
    private fun DartExecutor.resolveLink(uri: String): Any? {
        var reply: Any? = null
        sendFromDart("mts_analytics_plugin", StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("resolveLink", mapOf("uri" to uri)))) {
            reply = it?.let(StandardMethodCodec.INSTANCE::decodeEnvelope)
        }
        repeat(300) { if (reply == null) Thread.sleep(50) }
        return reply
    }

    @Test
    fun aLinkResolvesOverHttpsToItsDeepLinkDataAndAnEmptyLinkToTheError() {
        val executor = engine()
        executor.call("init", mapOf("parameters" to mapOf("flowId" to "7a8b9c0d-1e2f-4a3b-8c4d-5e6f7a8b9c0d")))

        val resolved = executor.resolveLink("https://127.0.0.1:${BackendServer.TLS_PORT}/l/spring-sale?utm_source=push")
        assertEquals(
            mapOf("type" to "success", "location" to "plus://catalog/sale",
                "params" to mapOf("campaign" to "spring", "discount" to 15, "utm_source" to "push")),
            resolved,
        )
        assertEquals(mapOf("type" to "error", "error" to "Error getting deeplink data"), executor.resolveLink(""))
    }

    @Test
    fun emptyFlowIdIsRefusedAndAnEventTrackedWhileTheCollectorIsDownGoesOutLater() {
        val executor = engine()
        assertEquals("no reply", executor.call("init", mapOf("parameters" to mapOf("flowId" to ""))))
        assertEquals("flowId is not be empty", ShadowLog.getLogsForTag(DartExecutor.TAG).single().throwable.message)

        val flowId = "5d1c2b3a-4e5f-4a6b-8c7d-9e0f1a2b3c4d"
        executor.call("init", mapOf("parameters" to mapOf("flowId" to flowId)))
        BackendServer.up = false
        executor.track(flowId, "offline", "custom")
        repeat(6) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
            Thread.sleep(500)
        }
        assertTrue(CollectorBackend.received.none { it.flowId == flowId && it.name == "offline" })
        BackendServer.up = true

        assertEquals(listOf("offline"), collected(flowId, 1).map { it.name })
    }
}
