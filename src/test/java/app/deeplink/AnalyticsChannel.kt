/*
 * Test helpers that drive the analytics plugin through the app's own Flutter engine as Dart would,
 * then poll the local collector for what the SDK sent. engine starts the backend and the activity.
 * call encodes a method call, delivers it and idles the main looper, so the reply is in hand on
 * return. collected waits for the SDK's sends by pushing the shadow clock forward.
 */
package app.deeplink

import android.os.Looper
import backend.BackendServer
import backend.CollectorBackend
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.sytenor.plus.MainActivity

// The analytics channel as Dart calls it, for the analytics tests.

internal fun engine(): DartExecutor {
    // Started before the activity, so the SDK can reach the backend from its first request.
    BackendServer.start()
    // Builds MainActivity through setup and returns its engine's executor; a missing engine
    // throws.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor
}

internal fun DartExecutor.call(method: String, args: Map<String, Any?>): Any? {
    // Stays null if the reply callback never runs, which tests can tell apart from "no reply".
    var reply: Any? = null
    sendFromDart("mts_analytics_plugin", StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, args))) {
        // A null reply becomes "no reply"; otherwise the envelope's decoded success value.
        reply = it?.let(StandardMethodCodec.INSTANCE::decodeEnvelope) ?: "no reply"
    }
    // Drains the paused main looper so the handler and its reply run before this returns.
    shadowOf(Looper.getMainLooper()).idle()
    return reply
}

/**
 * Every event is sent with title Main and the given content under the parameters map.
 */
internal fun DartExecutor.track(flowId: String, event: String, type: String, content: Map<String, Any?> = emptyMap()) =
    call("track", mapOf("parameters" to mapOf("event" to event, "eventType" to type, "title" to "Main", "contentObject" to content)))

/** The events of [flowId] the collector holds once [count] arrived; the SDK's idle timeout is let pass. */
internal fun collected(flowId: String, count: Int): List<CollectorBackend.Event> {
    // Gives the SDK's background work a head start before the clock is pushed.
    Thread.sleep(1000)
    // At most 120 rounds of 6 simulated minutes and half a real second each: 12 simulated hours,
    // about 61 real seconds with the first sleep.
    repeat(120) {
        // Only event and screenview records of this flow count; the whole list is rescanned each
        // round.
        val events = CollectorBackend.received.filter { it.flowId == flowId && it.type in setOf("event", "screenview") }
        if (events.size >= count) return events
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        // The real sleep gives the SDK's threads time to act on the moved clock.
        Thread.sleep(500)
    }
    // Never a partial list: empty means count was not reached, so the callers' checks fail.
    return emptyList()
}
