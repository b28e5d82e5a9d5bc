/*
 * Runs a WebView in-app end to end. Each test launches MainActivity under Robolectric against the
 * local backend, which serves one in-app "a1" with inline HTML, and waits for its page in the
 * inAppMessage container. Each test then posts messages into the page's JavaScript interface as
 * the page would. It checks visibility, the JavaScript evaluated in reply, the calls sent to Dart
 * and the vibrator. Every method call the engine sends toward Dart is decoded, kept in toDart and
 * answered with null.
 */
package inapp

import android.os.Looper
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.webview.JsBridgeReceiver
import backend.BackendServer
import backend.PushBackend
import host.waitFor
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sytenor.plus.MainActivity
import ru.sytenor.plus.R

@RunWith(RobolectricTestRunner::class)
class InAppTest {
    /**
     * Each entry reads "channel method arguments".
     */
    private val toDart = ArrayList<String>()
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun startBackend() {
        BackendServer.start().clear()
        PushBackend.inAppConfig = """{"inapps":[{"id":"a1","frequency":{"kind":"lifetime"},"event":null,
            "form":{"baseUrl":"http://127.0.0.1:18080/","html":"<p>Hi</p>"}}]}"""
    }

    @After
    fun close() {
        // The same controller that launch sets up is torn down after every test.
        controller.pause().stop().destroy()
        PushBackend.inAppConfig = null
    }

    /** Launches the app as a user does and waits for the in-app's page (hidden until it asks to be shown). */
    private fun launch(): WebView {
        val activity = controller.setup().get()
        // Messages the engine sends toward Dart reach this lambda, which records the decoded call
        // and replies with null.
        activity.flutterEngine!!.dartExecutor.dartSide = { channel, message, reply ->
            val call = StandardMethodCodec.INSTANCE.decodeMethodCall(message!!)
            toDart += "$channel ${call.method} ${call.arguments}"
            reply.reply(null)
        }
        // The WebView is the container's first child. waitFor keeps idling the main looper until
        // the container exists.
        return waitFor("in-app shown") { activity.findViewById<ViewGroup>(R.id.inAppMessage)?.let { it.getChildAt(0) as WebView } }
    }

    /**
     * The defaults form a request that passes validation; each test overrides one field to break
     * it. The payload is quoted as a JSON string, so it arrives as a string, not an object.
     */
    private fun WebView.post(action: String, payload: String = "{}", id: String = "m1", type: String = "request", timestamp: Long = 1, version: Int = 1) {
        val bridge = shadowOf(this).getJavascriptInterface("GalvenorBridge") as JsBridgeReceiver
        bridge.postMessage("""{"id":"$id","type":"$type","action":"$action","payload":${JSONObject.quote(payload)},"timestamp":$timestamp,"version":$version}""")
        // Idling here lets main-thread work from the bridge finish before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun inAppIsShownOnLaunchAndItsClickReachesDart() {
        val webView = launch()
        assertEquals(View.INVISIBLE, webView.visibility)
        webView.post("show")
        assertEquals(View.VISIBLE, webView.visibility)
        webView.post("params")
        // The reply is the last evaluated JavaScript, a call emit("..."). Wrapping its argument in
        // brackets and reading element 0 unquotes the string, and its payload is itself a JSON
        // string.
        val js = shadowOf(webView).lastEvaluatedJavascript.substringAfter("emit(").removeSuffix(")")
        val answer = JSONObject(JSONArray("[$js]").getString(0))
        assertEquals("a1", JSONObject(answer.getString("payload")).getJSONArray("inAppsShownInSession").getString(0))
        webView.post("click", """{"url":"https://shop/item","payload":"p1"}""")
        // The click's url and payload go to Dart after the in-app id.
        assertEquals(listOf("galvenor_inapp onInAppClick [a1, https://shop/item, p1]"), toDart.filter { it.startsWith("galvenor_inapp") })
        assertTrue(toDart.any { it.startsWith("galvenor_logs onLogReceive {message=") })
    }

    @Test
    fun bridgeDropsMessagesAndHapticPatternsThatFailValidation() {
        val webView = launch()
        // Each post breaks one field: a blank id, type "event", an unknown action, timestamp 0,
        // version 2.
        webView.post("show", id = " ")
        webView.post("show", type = "event")
        webView.post("nope")
        webView.post("show", timestamp = 0)
        webView.post("show", version = 2)
        assertEquals(View.INVISIBLE, webView.visibility)
        // Type "response" is accepted as well as "request".
        webView.post("show", type = "response")
        assertEquals(View.VISIBLE, webView.visibility)

        val vibrator = shadowOf(webView.context.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        // In the first pattern, the second step starts at 50, while the first runs until 100. In
        // the third pattern, the steps meet exactly at 100, and only the third pattern vibrates.
        webView.post("haptic", """{"pattern":[{"time":0,"duration":100},{"time":50,"duration":10}]}""")
        webView.post("haptic", """{"pattern":[{"time":29995,"duration":0}]}""")
        assertEquals(false, vibrator.isVibrating)
        webView.post("haptic", """{"pattern":[{"time":0,"duration":100},{"time":100,"duration":0}]}""")
        assertEquals(true, vibrator.isVibrating)
    }
}
