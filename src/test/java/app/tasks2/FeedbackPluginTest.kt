/*
 * Drives the ux_feedback channel end to end on a real MainActivity with the local test backend.
 * The test plays Dart: it sends method calls, records every call the plugin makes back, and checks
 * the dialog, the SDK's state and the answers the service received. Helpers find the showing
 * dialog and its fields, set answers and press buttons through the screen's own callbacks, and
 * wait with waitFor for results that come asynchronously. The SDK is a process-wide singleton that
 * outlives each test. So init clears the backend first, and an after-test step brings the backend
 * back, turns debugging off and stops any campaign.
 */
package app.tasks2

import android.os.Looper
import app.feedback.FeedbackDialog
import app.feedback.FeedbackFieldEntry
import app.feedback.FieldState
import backend.BackendServer
import backend.FeedbackBackend
import host.waitFor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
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
    /**
     * Runs before the activity properties below, so the backend is up and old answers are gone
     * before MainActivity starts the SDK.
     */
    init {
        BackendServer.start().clear()
        synchronized(FeedbackBackend) { FeedbackBackend.answers.clear() }
    }

    /**
     * The controller is kept so one test can pause, stop and destroy the activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Every call the plugin makes to Dart on ux_feedback, in order; other channels are answered
     * but not recorded.
     */
    private val toDart = ArrayList<MethodCall>()

    init {
        // Replaces Dart: every outgoing message gets a null reply at once, so the plugin never
        // waits.
        activity.flutterEngine!!.dartExecutor.dartSide = { channel, message, reply ->
            if (channel == "ux_feedback") toDart += StandardMethodCodec.INSTANCE.decodeMethodCall(message!!)
            reply.reply(null)
        }
    }

    /** The SDK outlives a test: a campaign a test left on screen is closed, debugging is off. */
    @After
    fun closeCampaign() {
        // A test may leave the backend down; the next one needs it up.
        BackendServer.up = true
        // The safe calls allow for an SDK that was never set up in the test.
        IxreNia.getSettings()?.debugEnabled = false
        IxreNia.getSdk()?.stopCampaign()
        // Lets the stop run on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sends a call on ux_feedback as Dart does; gives "ok VALUE", "error CODE" or "none". */
    private fun call(method: String, args: Map<String, Any?> = emptyMap()): String {
        // Stays "none" unless the reply arrives before sendFromDart returns; a later reply is
        // lost.
        var answer = "none"
        val codec = StandardMethodCodec.INSTANCE
        activity.flutterEngine!!.dartExecutor.sendFromDart("ux_feedback", codec.encodeMethodCall(MethodCall(method, args))) {
            // Success gives "ok " plus the value, so a null value reads "ok null". An error
            // envelope throws FlutterException, which becomes "error " plus its code.
            answer = try { "ok " + codec.decodeEnvelope(it!!) } catch (e: io.flutter.plugin.common.FlutterException) { "error " + e.code }
        }
        return answer
    }

    /**
     * Setup, properties, theme and settings sent over the channel must show up in the SDK's
     * getters, and calls with missing arguments must be refused.
     */
    @Test
    fun configurationCallsReachTheSdk() {
        assertEquals("ok null", call("setup"))
        assertEquals("ok null", call("setProperties", mapOf("properties" to mapOf("city" to "Omsk", "age" to 42))))
        // 30.7 and 600.0 read back below as 30 and 600, and the six-digit colour gains an FF
        // alpha.
        call("setTheme", mapOf("mainColor" to "#112233", "btnBorderRadius" to 12, "fontH1Size" to 30.7, "fontH1Weight" to 600.0))
        // socketTimeout 2.9 reads back as 2.
        call("setSettings", mapOf("debugEnabled" to true, "retryCount" to 5, "socketTimeout" to 2.9))
        val sdk = IxreNia.getSdk()!!
        val theme = sdk.getTheme()!!
        val settings = sdk.getSettings()!!
        // Property values come back as strings: 42 becomes "42".
        assertEquals(mapOf("city" to "Omsk", "age" to "42"), sdk.getProperties())
        assertEquals(listOf("#FF112233", 12, 30, 600), listOf(theme.mainColor.hexString, theme.btnBorderRadius.dpValue, theme.fontH1.size.dpValue, theme.fontH1.weight))
        // targetPlatform and its version come from the plugin, not from setSettings.
        assertEquals(listOf(true, 5, 2, UxFbTargetPlatform.FLUTTER, "4.3.0"),
            listOf(settings.debugEnabled, settings.retryCount, settings.socketTimeout, settings.targetPlatform, settings.targetPlatformVersion))
        // setProperties and startCampaign without arguments get BAD_ARGS; stopCampaign needs none.
        assertEquals(listOf("error BAD_ARGS", "error BAD_ARGS", "ok null"), listOf(call("setProperties"), call("startCampaign"), call("stopCampaign")))
    }

    /**
     * Waits for the first call to Dart with that method and gives its arguments as a map.
     */
    private fun dartGot(method: String) = waitFor { toDart.firstOrNull { it.method == method }?.arguments as Map<*, *>? }

    /**
     * Only a showing FeedbackDialog counts, so a dismissed one is waited past.
     */
    private fun dialog() = waitFor { (ShadowDialog.getLatestDialog() as FeedbackDialog?)?.takeIf { it.isShowing } }

    /**
     * Throws if the showing dialog has no field with that id.
     */
    private fun field(id: String): FieldState = dialog().fields.first { it.state.id == id }

    /** Sets a field's answer as the screen's inputs do: the answer, no error, the presenter told. */
    private fun answer(id: String, vararg entries: FeedbackFieldEntry) = field(id).run {
        result.setEntries(entries.toList())
        showError(false)
        // The same callback press uses, so an answer and a button press report alike.
        callbacks().onValueChanged(this)
    }

    /**
     * A button press is the button field reporting a value change.
     */
    private fun press(id: String) = field(id).run { callbacks().onValueChanged(this) }

    /** The page on screen and its visible fields and buttons. */
    private fun shown() = dialog().let { d -> d.pageId + ": " + d.fields.filter { it.isVisible }.joinToString(" ") { it.state.id } }

    /** The [n]th answer the service got (1 the first). */
    private fun answerNumber(n: Int) = waitFor { synchronized(FeedbackBackend) { FeedbackBackend.answers.getOrNull(n - 1) } }

    /**
     * A full three-page run: the invocation id travels to every Dart callback, the answers reach
     * Dart as JSON, and the service gets each page's answers.
     */
    @Test
    fun campaignRunsFromTheChannelToTheService() {
        call("setup")
        // With this on, the answers are also reported to Dart as onCampaignAnswered.
        call("setSettings", mapOf("fieldsEventEnabled" to true))
        // The startCampaign reply carries the invocation id; the later Dart messages must carry
        // the same id.
        val invocationId = call("startCampaign", mapOf("event" to "purchase_done", "attributes" to listOf(mapOf("name" to "sum", "value" to 120))))
            .removePrefix("ok ")
        assertEquals(mapOf("success" to true), dartGot("onCampaignLoaded"))
        assertEquals(mapOf("campaignId" to 7, "eventName" to "purchase_done", "invocationId" to invocationId), dartGot("onCampaignShow"))
        // The visit reaches the service before any answer is given.
        waitFor { BackendServer.received.firstOrNull { it.route == "feedback/v1/visits" } }
        answer("nps", FeedbackFieldEntry("3"))
        // Delivery is option o2 at position 1.
        answer("why", FeedbackFieldEntry("Delivery", 1, "o2"))
        press("next")
        answer("delivery", FeedbackFieldEntry("late"))
        press("send")
        press("done")
        assertEquals(invocationId, dartGot("onCampaignFinish")["invocationId"])
        // fieldValues is a JSON string keyed by field id, and a choice is reported by option id
        // (o2), not by label.
        assertEquals("{\"nps\":[\"3\"],\"why\":[\"o2\"],\"delivery\":[\"late\"]}", dartGot("onCampaignAnswered")["fieldValues"])
        val pages = answerNumber(1).getJSONArray("pages")
        val (first, second) = listOf(0, 1).map { pages.getJSONObject(it).getJSONArray("fields") }
        // p1 holds nps 3 and Delivery at position 1, p2 holds late, and p3 is recorded with close
        // 1.
        assertEquals(listOf("p1", 3, "Delivery", 1, "p2", "late", "p3", 1),
            listOf(pages.getJSONObject(0)["pageId"], first.getJSONObject(0)["value"], first.getJSONObject(1)["value"], first.getJSONObject(1)["position"],
                pages.getJSONObject(1)["pageId"], second.getJSONObject(0)["value"], pages.getJSONObject(2)["pageId"], pages.getJSONObject(2)["close"]))
    }

    /**
     * Answers change which fields show and which page next leads to, and a skipped page still
     * appears in the answer, empty.
     */
    @Test
    fun transformsShowFieldsAndChooseOrSkipPages() {
        call("setup")
        call("startCampaign", mapOf("event" to "purchase_done"))
        // Before any answer only nps and the next button show.
        assertEquals("p1: nps next", shown())
        answer("nps", FeedbackFieldEntry("3"))
        // nps 3 reveals why.
        assertEquals("p1: nps why next", shown())
        answer("why", FeedbackFieldEntry("Price", 0, "o1"))
        answer("nps", FeedbackFieldEntry("9"))
        // nps 9 hides why again, though it still holds an answer.
        assertEquals("p1: nps next", shown())
        press("next")
        // With nps 9, next skips p2 and lands on p3.
        assertEquals("p3: thanks done", shown())
        press("done")
        waitFor { dartGot("onCampaignFinish") }
        // A second run of the same campaign.
        call("startCampaign", mapOf("event" to "purchase_done"))
        // Waits for the new dialog on p1 with no labels, so the first run's answers are gone.
        waitFor { dialog().takeIf { it.pageId == "p1" && it.fields.none { f -> f.result.labels.isNotEmpty() } } }
        answer("nps", FeedbackFieldEntry("2"))
        answer("why", FeedbackFieldEntry("Price", 0, "o1"))
        press("next")
        // nps 2 with Price (o1) also skips p2. The first test's nps 3 with Delivery led to it.
        assertEquals("p3: thanks done", shown())
        press("done")
        val pages = answerNumber(2).getJSONArray("pages")
        // The second answer lists p2 between p1 and p3, with no fields.
        assertEquals(listOf("p1", "p2", "p3"), (0 until pages.length()).map { pages.getJSONObject(it)["pageId"] })
        assertEquals(0, pages.getJSONObject(1).getJSONArray("fields").length())
    }

    /**
     * next with an empty required field stays on the page and marks the field invalid.
     */
    @Test
    fun aButtonKeepsThePageWhileARequiredFieldIsEmpty() {
        call("setup")
        call("startCampaign", mapOf("event" to "purchase_done"))
        // nps is still unanswered here.
        press("next")
        assertEquals("p1: nps next", shown())
        assertFalse(field("nps").isValid)
        answer("nps", FeedbackFieldEntry("10"))
        press("next")
        // nps 10 alone is enough to reach p3.
        assertEquals("p3: thanks done", shown())
    }

    /**
     * A campaign survives its activity: a new activity shows it again at the same page, in a new
     * dialog.
     */
    @Test
    fun aCampaignOverAnActivityThatGoesIsShownAgainOverTheNextOne() {
        call("setup")
        call("startCampaign", mapOf("event" to "purchase_done"))
        answer("nps", FeedbackFieldEntry("3"))
        answer("why", FeedbackFieldEntry("Delivery", 1, "o2"))
        press("next")
        val first = dialog()
        // Destroying the activity takes the dialog over it down too.
        controller.pause().stop().destroy()
        assertFalse(first.isShowing)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The new MainActivity shows p2 with the same fields.
        assertEquals("p2: delivery send", shown())
        assertNotSame(first, dialog())
    }

    /**
     * Answers the service refused are kept and sent again before the next campaign's answers.
     */
    @Test
    fun answersTheServiceCouldNotTakeGoOutWithTheNextOnes() {
        call("setup")
        // Debugging on, so the failed send is logged to Dart.
        call("setSettings", mapOf("debugEnabled" to true))
        call("startCampaign", mapOf("event" to "purchase_done"))
        answer("nps", FeedbackFieldEntry("10"))
        press("next")
        // The backend goes down before done, so the finished answers cannot be sent.
        BackendServer.up = false
        press("done")
        // Log calls may lack a message, hence the empty-string default.
        waitFor { toDart.firstOrNull { (it.argument<String>("message") ?: "").startsWith("Answers of campaign 7 not sent") } }
        BackendServer.up = true
        // With the service back, starting the campaign again also sends the stored answers.
        call("startCampaign", mapOf("event" to "purchase_done"))
        waitFor { dialog().takeIf { it.pageId == "p1" } }
        // Cancelling the new run sends its answers too, as closed.
        dialog().cancel()
        val (resent, next) = listOf(answerNumber(1), answerNumber(2))
        // The first answer the service now holds has nps 10 under values; the second is the new
        // run's p1 with close 1.
        assertEquals(listOf(10, 1), listOf(resent.getJSONArray("pages").getJSONObject(0).getJSONArray("fields").getJSONObject(0).getJSONArray("values").getInt(0),
            next.getJSONArray("pages").getJSONObject(0)["close"]))
    }

    /**
     * Cancelling on the first page tells Dart the run was terminated and sends the answered page
     * as closed.
     */
    @Test
    fun closingEarlyTerminatesAndSendsThePagesAnsweredAsClosed() {
        call("setup")
        call("startCampaign", mapOf("event" to "purchase_done"))
        answer("nps", FeedbackFieldEntry("9"))
        dialog().cancel()
        // p1 is reported as page 1 of 3.
        assertEquals(listOf(1, 3), dartGot("onCampaignTerminate").let { listOf(it["terminatedPage"], it["totalPages"]) })
        val page = answerNumber(1).getJSONArray("pages").getJSONObject(0)
        // Only what was given goes out: p1, closed, nps 9.
        assertEquals(listOf("p1", 1, 9), listOf(page["pageId"], page["close"], page.getJSONArray("fields").getJSONObject(0)["value"]))
        // An early close sends terminate and never finish.
        assertEquals(null, toDart.firstOrNull { it.method == "onCampaignFinish" })
    }

    /**
     * The answer time must be ISO-formatted with ASCII digits even under a non-Latin locale.
     */
    @Test
    fun answersCarryAnIsoTimeWhateverDigitsTheLocaleWrites() {
        val locale = Locale.getDefault()
        // A locale whose number formatting need not use ASCII digits.
        Locale.setDefault(Locale("ar", "EG"))
        try {
            call("setup")
            call("startCampaign", mapOf("event" to "purchase_done"))
            answer("nps", FeedbackFieldEntry("9"))
            dialog().cancel()
            val time = answerNumber(1).getString("createdAtClient")
            // Kotlin's \d matches only ASCII 0 to 9. The time must read yyyy-MM-ddTHH:mm:ss.SSS
            // followed by a +hh:mm or -hh:mm offset.
            assertTrue(time, time.matches(Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}[+-]\\d{2}:\\d{2}")))
        } finally {
            // The default locale is JVM-wide, so it is restored even if an assertion fails.
            Locale.setDefault(locale)
        }
    }

    /**
     * An event with no campaign shows nothing; it is logged to Dart only while debugging is on.
     */
    @Test
    fun eventWithoutCampaignShowsNothingAndIsLoggedOnlyWhenDebugging() {
        call("setup")
        call("startCampaign", mapOf("event" to "no_such_event"))
        // Without debugging, onCampaignLoaded still arrives, with no log line.
        dartGot("onCampaignLoaded")
        call("setSettings", mapOf("debugEnabled" to true))
        call("startCampaign", mapOf("event" to "no_such_event"))
        // With debugging on, the same event also sends a log line.
        assertEquals("No campaign to start for no_such_event", dartGot("onLogReceive")["message"])
        // Every call made to Dart, in order: two loads and one log, nothing else.
        assertEquals(listOf("onCampaignLoaded", "onCampaignLoaded", "onLogReceive"), toDart.map { it.method })
        // No dialog was ever opened.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
