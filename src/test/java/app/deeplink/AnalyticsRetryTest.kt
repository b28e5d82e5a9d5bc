/*
 * Checks two SDK behaviours in one run. init with an empty flowId is refused without a reply and
 * logged. An event tracked while the backend is down reaches the collector once it is back.
 */
package app.deeplink

import backend.BackendServer
import backend.CollectorBackend
import io.flutter.embedding.engine.dart.DartExecutor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock

/** In its own class, so its JVM holds no other test's analytics SDK (a process singleton) and retry. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsRetryTest {
    @Test
    fun emptyFlowIdIsRefusedAndAnEventTrackedWhileTheCollectorIsDownGoesOutLater() {
        val executor = engine()
        // The refusal sends no reply, so call reports "no reply".
        assertEquals("no reply", executor.call("init", mapOf("parameters" to mapOf("flowId" to ""))))
        // The error appears as exactly one exception logged under the executor's tag, carrying the
        // SDK's message.
        assertEquals("flowId is not be empty", ShadowLog.getLogsForTag(DartExecutor.TAG).single().throwable.message)

        val flowId = "5d1c2b3a-4e5f-4a6b-8c7d-9e0f1a2b3c4d"
        executor.call("init", mapOf("parameters" to mapOf("flowId" to flowId)))
        // From here the backend refuses requests, so the tracked event cannot be sent.
        BackendServer.up = false
        executor.track(flowId, "offline", "custom")
        // Six 6-minute steps, 36 simulated minutes, each with a real pause, give the SDK time to
        // try and fail.
        repeat(6) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
            Thread.sleep(500)
        }
        // Nothing named offline for this flow reached the collector during the outage.
        assertTrue(CollectorBackend.received.none { it.flowId == flowId && it.name == "offline" })
        BackendServer.up = true

        // collected keeps pushing the clock until the retried event arrives, exactly once and
        // alone.
        assertEquals(listOf("offline"), collected(flowId, 1).map { it.name })
    }
}
