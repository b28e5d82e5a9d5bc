package app.tasks2

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import backend.BackendServer
import backend.FeedbackBackend
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbTargetPlatform
import ru.sytenor.plus.MainActivity

@RunWith(RobolectricTestRunner::class)
class FeedbackPluginTest {
    init {
        BackendServer.start().clear()
        synchronized(FeedbackBackend) { FeedbackBackend.answers.clear() }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val toDart = ArrayList<MethodCall>()

    init {
        activity.flutterEngine!!.dartExecutor.dartSide = { _, message, reply ->
            toDart += StandardMethodCodec.INSTANCE.decodeMethodCall(message!!)
            reply.reply(null)
        }
    }

    /** Sends a call on ux_feedback as Dart does; gives "ok VALUE", "error CODE" or "none". */
    private fun call(method: String, args: Map<String, Any?> = emptyMap()): String {
        var answer = "none"
        val codec = StandardMethodCodec.INSTANCE
        activity.flutterEngine!!.dartExecutor.sendFromDart("ux_feedback", codec.encodeMethodCall(MethodCall(method, args))) {
            answer = try { "ok " + codec.decodeEnvelope(it!!) } catch (e: io.flutter.plugin.common.FlutterException) { "error " + e.code }
        }
        return answer
    }

    @Test
    fun configurationCallsReachTheSdk() {
        assertEquals("ok null", call("setup"))
        assertEquals("ok null", call("setProperties", mapOf("properties" to mapOf("city" to "Omsk", "age" to 42))))
        call("setTheme", mapOf("mainColor" to "#112233", "btnBorderRadius" to 12, "fontH1Size" to 30.7, "fontH1Weight" to 600.0))
        call("setSettings", mapOf("debugEnabled" to true, "retryCount" to 5, "socketTimeout" to 2.9))
        val sdk = IxreNia.getSdk()!!
        val theme = sdk.getTheme()!!
        val settings = sdk.getSettings()!!
        assertEquals(mapOf("city" to "Omsk", "age" to "42"), sdk.getProperties())
        assertEquals(listOf("#FF112233", 12, 30, 600), listOf(theme.mainColor.hexString, theme.btnBorderRadius.dpValue, theme.fontH1.size.dpValue, theme.fontH1.weight))
        assertEquals(listOf(true, 5, 2, UxFbTargetPlatform.FLUTTER, "4.3.0"),
            listOf(settings.debugEnabled, settings.retryCount, settings.socketTimeout, settings.targetPlatform, settings.targetPlatformVersion))
        assertEquals(listOf("error BAD_ARGS", "error BAD_ARGS", "ok null"), listOf(call("setProperties"), call("startCampaign"), call("stopCampaign")))
    }

    /** Lets the main thread run until [done] holds (5 s at most). */
    private fun <T> waitFor(done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun dartGot(method: String) = waitFor { toDart.firstOrNull { it.method == method }?.arguments as Map<*, *>? }

    private fun tap(tag: String) = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewWithTag<View>(tag) }.performClick()

    @Test
    fun campaignIsFetchedShownAnsweredAndSubmitted() {
        call("setup")
        call("setSettings", mapOf("fieldsEventEnabled" to true))
        val invocationId = call("startCampaign", mapOf("event" to "purchase_done", "attributes" to listOf(mapOf("name" to "sum", "value" to 120))))
            .removePrefix("ok ")
        assertEquals(mapOf("success" to true), dartGot("onCampaignLoaded"))
        assertEquals(mapOf("campaignId" to 7, "eventName" to "purchase_done", "invocationId" to invocationId), dartGot("onCampaignShow"))
        tap("next")
        assertEquals(0, toDart.count { it.method == "onCampaignAnswered" })
        tap("nps:9")
        tap("o2")
        tap("next")
        assertEquals("{\"nps\":[\"9\"],\"why\":[\"Delivery\"]}", dartGot("onCampaignAnswered")["fieldValues"])
        waitFor { ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<EditText>("comment") }.setText("fast")
        tap("send")
        assertEquals(invocationId, dartGot("onCampaignFinish")["invocationId"])
        val answer = waitFor { synchronized(FeedbackBackend) { FeedbackBackend.answers.lastOrNull() } }
        val pages = answer.getJSONArray("pages")
        val (first, last) = listOf(0, 1).map { pages.getJSONObject(it).getJSONArray("fields") }
        assertEquals(listOf(7, "p1", 9, 1, "comment", "fast"), listOf(answer["campaignId"], pages.getJSONObject(0)["pageId"],
            first.getJSONObject(0)["value"], first.getJSONObject(1)["position"], last.getJSONObject(0)["fieldId"], last.getJSONObject(0)["value"]))
    }

    @Test
    fun screenshotOfTheHostScreenGoesWithTheAnswer() {
        call("setup")
        call("startCampaign", mapOf("event" to "purchase_done"))
        tap("nps:3")
        tap("next")
        tap("shot")
        val attached = activity.getString(ru.sytenor.plus.R.string.ixrenia_screenshot_attached, 1)
        waitFor { ArrayList<View>().apply { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(this, attached, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }
        tap("send")
        val answer = waitFor { synchronized(FeedbackBackend) { FeedbackBackend.answers.lastOrNull() } }
        val url = answer.getJSONArray("pages").getJSONObject(1).getJSONArray("fields").getJSONObject(0).getJSONArray("value").getString(0)
        val png = java.net.URL(url).readBytes()
        val shot = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(listOf(activity.window.decorView.width, activity.window.decorView.height), listOf(shot.width, shot.height))
    }

    @Test
    fun closingEarlyTerminatesAndSendsThePagesAnsweredAsClosed() {
        call("setup")
        call("startCampaign", mapOf("event" to "purchase_done"))
        tap("nps:9")
        tap("close")
        assertEquals(listOf(1, 2), dartGot("onCampaignTerminate").let { listOf(it["terminatedPage"], it["totalPages"]) })
        val page = waitFor { synchronized(FeedbackBackend) { FeedbackBackend.answers.lastOrNull() } }.getJSONArray("pages").getJSONObject(0)
        assertEquals(listOf("p1", 1), listOf(page["pageId"], page["close"]))
        assertEquals(null, toDart.firstOrNull { it.method == "onCampaignFinish" })
    }

    @Test
    fun eventWithoutCampaignShowsNothingAndIsLoggedOnlyWhenDebugging() {
        call("setup")
        call("startCampaign", mapOf("event" to "no_such_event"))
        waitFor { BackendServer.received.firstOrNull { it.summary.startsWith("no_such_event") } }
        call("setSettings", mapOf("debugEnabled" to true))
        call("startCampaign", mapOf("event" to "no_such_event"))
        assertEquals("No campaign to start for no_such_event", dartGot("onLogReceive")["message"])
        assertEquals(listOf("onLogReceive"), toDart.map { it.method })
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
