// The program's start for a person at a terminal: MainApplication and MainActivity under
// Robolectric, then a console that plays the Dart side and the system, one command a line:
//   call CHANNEL METHOD JSON-ARGS | send CHANNEL JSON | push JSON-DATA | token TEXT
//   intent URI [JSON-EXTRAS] | wait SECONDS | backend up|down | quit
//   bridge ACTION [JSON-PAYLOAD]  (the shown in-app page's script posts a message to its bridge)
//   answer FIELD [VALUE...] | press BUTTON|close   (the user on a shown feedback campaign; a
//   screenshot field's answer takes the host screen's picture)
package ru.sytenor.plus.console

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.ChannelCodecs
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import com.google.firebase.messaging.FirebaseMessagingService
import ru.sytenor.plus.MainActivity
import app.feedback.AttachmentHolder
import app.feedback.FeedbackDialog
import app.feedback.FeedbackState
import app.feedback.FeedbackFieldOption
import app.feedback.FieldViews
import app.feedback.ScreenshotFieldState
import app.feedback.SectionType
import java.nio.ByteBuffer

/**
 * Runs as a JUnit test so that Robolectric's runner builds the simulated Android environment
 * before run starts; the four fields remember what report and reportHandlerFailures have already
 * printed, so each report shows only what is new.
 */
@RunWith(RobolectricTestRunner::class)
class Console {
    /**
     * Notification ids already printed; a later notification that reuses an id is not printed,
     * because add returns false for it.
     */
    private val seenNotifications = HashSet<Int>()
    /**
     * Compared by identity with the latest dialog, so the same dialog object is announced once
     * however many reports follow.
     */
    private var lastDialog: Any? = null
    /**
     * How many backend records have been printed; report skips that many from the front, which
     * relies on the list only growing at its end.
     */
    private var seenRecords = 0
    /**
     * The same count for the entries logged under the DartExecutor tag.
     */
    private var seenErrors = 0

    /**
     * Sets up in this order: backend, activity, Dart-side hook, messaging service, a first report;
     * then the command loop settles and reports after every line until quit or end of input.
     */
    @Test
    fun run() {
        // Started before the activity is built, so requests the app makes while starting can
        // already be received and appear in the first report.
        BackendServer.start()
        // setup drives the activity through its creation lifecycle to the resumed state, which is
        // what creates the Flutter engine read below.
        val activityController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = activityController.get()
        val app = RuntimeEnvironment.getApplication()
        println("started ${app.javaClass.name} and ${activity.javaClass.name}")
        // flutterEngine!! throws if the activity has no engine. The hook prints every message the
        // app sends toward Dart and answers each with a null reply, which an app-side method
        // channel caller reads as not implemented.
        val messenger = activity.flutterEngine!!.dartExecutor
        messenger.dartSide = { channel, message, reply ->
            println("dart <- $channel ${describe(messenger, channel, message)}")
            reply.reply(null)
        }
        // May be null; push and token then throw a NullPointerException, which the catch below
        // prints.
        val service = messagingService(app)
        report(app)
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            // End of input gives null and ends the loop as quit does.
            val line = input.readLine()?.trim() ?: break
            // A blank line also skips settling and reporting.
            if (line.isEmpty()) continue
            // Splits once at the first run of whitespace: "call  ch m {}" gives "call" and "ch m
            // {}"; a command alone gets an empty rest.
            val (command, rest) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (command) {
                    "quit" -> break
                    "call" -> {
                        // At most three parts, so the JSON arguments keep their inner spaces; a
                        // line with no method fails on parts[1] and the catch prints it.
                        val parts = rest.split(Regex("\\s+"), 3)
                        // Uses the codec the app registered for the channel; a channel with none,
                        // or with a message codec, gets the standard method codec.
                        val codec = ChannelCodecs.codecOf(messenger, parts[0]) as? MethodCodec ?: StandardMethodCodec.INSTANCE
                        // Without a third part the call carries null arguments.
                        val call = io.flutter.plugin.common.MethodCall(parts[1], parts.getOrNull(2)?.let(::parse))
                        // A null reply is what a method channel gives for an unimplemented method;
                        // decodeEnvelope returns the success value or throws FlutterException for
                        // an error envelope, whose code, message and details are printed.
                        exchange(messenger, parts[0], codec.encodeMethodCall(call)) { reply ->
                            if (reply == null) "not implemented" else try {
                                "success ${show(codec.decodeEnvelope(reply))}"
                            } catch (e: FlutterException) {
                                "error ${e.code} ${e.message} ${show(e.details)}"
                            }
                        }
                    }
                    "send" -> {
                        val parts = rest.split(Regex("\\s+"), 2)
                        @Suppress("UNCHECKED_CAST")
                        val codec = ChannelCodecs.codecOf(messenger, parts[0]) as? MessageCodec<Any?> ?: StandardMessageCodec.INSTANCE
                        val message = parts.getOrNull(1)?.let(::parse)
                        // For a standard codec, or one derived from it, TaggingCodec writes
                        // {"$type": n, "value": v} maps as custom type n, which the channel's own
                        // codec then reads; other codecs get the parsed value as is.
                        val encoded = if (codec is StandardMessageCodec) TaggingCodec.encodeMessage(message) else codec.encodeMessage(message)
                        exchange(messenger, parts[0], encoded) { reply ->
                            show(codec.decodeMessage(reply))
                        }
                    }
                    "push" -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = (parse(rest) as Map<String, Any?>).mapValues { it.value.toString() }
                        // Delivered straight to the service on the current thread; "console" is
                        // only the builder's address.
                        service!!.onMessageReceived(RemoteMessage.Builder("console").setData(data).build())
                    }
                    "token" -> service!!.onNewToken(rest)
                    "wait" -> {
                        // The system's clock: lets SECONDS of device time pass, a minute at a time, each
                        // with a moment of real time for the app's background work to see it.
                        var left = Duration.ofSeconds(rest.toLong())
                        // Worked example: wait 150 advances 60, 60 and 30 seconds, each followed
                        // by sixty 20 ms idles, about 3.6 s of real time in all; a negative count
                        // does nothing and a non-number throws in toLong.
                        while (!left.isNegative && !left.isZero) {
                            val step = minOf(left, Duration.ofMinutes(1))
                            // Moves the simulated clock, so main-looper work scheduled up to that
                            // moment becomes due and runs in the idles that follow.
                            ShadowSystemClock.advanceBy(step)
                            left -= step
                            repeat(60) { idle(20) }
                        }
                    }
                    "backend" -> BackendServer.up = rest == "up"
                    "bridge" -> inAppBridge(activity, rest)
                    "answer", "press" -> feedback(command, rest)
                    "intent" -> {
                        val parts = rest.split(Regex("\\s+"), 2)
                        // An explicit view intent for MainActivity with the URI as data; Booleans,
                        // Ints and Longs keep their types as extras (JSON 5 arrives as Int,
                        // 5000000000 as Long), anything else, 1.5 or a nested object included,
                        // goes in as its text.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(parts[0]), activity, MainActivity::class.java)
                        (parts.getOrNull(1)?.let(::parse) as Map<*, *>?)?.forEach { (k, v) ->
                            when (v) {
                                is Boolean -> intent.putExtra(k as String, v)
                                is Int -> intent.putExtra(k as String, v)
                                is Long -> intent.putExtra(k as String, v)
                                else -> intent.putExtra(k as String, v?.toString())
                            }
                        }
                        // Hands the intent to the running activity through onNewIntent instead of
                        // starting another one.
                        activityController.newIntent(intent)
                    }
                    else -> println("unknown command: $command")
                }
            } catch (e: Exception) {
                // A failing command prints its exception and the loop goes on; the settle and
                // report below still run.
                println("failed: $e")
            }
            // Runs after every command, failed ones included, so the effects of queued work print
            // before the next prompt.
            settle()
            report(app)
        }
        // After quit or end of input the activity is taken through pause, stop and destroy.
        activityController.pause().stop().destroy()
        println("bye")
    }

    /**
     * Plays the shown in-app page's script, which Robolectric's WebView does not run: posts a request
     * to the page's GalvenorBridge (the object its JavaScript interface calls) and prints what the
     * page is answered and whether the in-app is still there.
     */
    private fun inAppBridge(activity: android.app.Activity, rest: String) {
        // Only the first child of the inAppMessage container is looked at, and only when it is a
        // WebView.
        val webView = activity.findViewById<android.view.ViewGroup>(ru.sytenor.plus.R.id.inAppMessage)?.getChildAt(0) as? android.webkit.WebView
            ?: return println("no in-app page shown")
        // The payload goes in as a string, not as parsed JSON: "bridge close {"a":1}" sends the
        // text {"a":1}; with no payload it is "{}".
        val (action, payload) = rest.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "{}" } }
        // The nanoTime-based id keeps each console request distinct.
        val message = JSONObject().put("id", "console-${System.nanoTime()}").put("type", "request").put("action", action)
            .put("payload", payload).put("timestamp", System.currentTimeMillis()).put("version", 1)
        val page = shadowOf(webView)
        // The script evaluated before posting, so only a script evaluated in answer is printed; an
        // answer identical to that earlier script is not shown.
        val answered = page.lastEvaluatedJavascript
        (page.getJavascriptInterface(cloud.galvenor.mobile_sdk.inapp.presentation.view.WebViewPresenter.JS_INTERFACE) as app.webview.JsBridgeReceiver)
            .postMessage(message.toString())
        // Lets the interface's work posted to the main looper run before the page is read.
        settle()
        page.lastEvaluatedJavascript?.takeIf { it != answered }?.let { println("page <- $it") }
        // When the WebView or its parent has been detached, the in-app counts as closed; otherwise
        // its visibility decides visible or hidden.
        println(if (webView.parent?.parent == null) "in-app closed" else "in-app ${if (webView.visibility == android.view.View.VISIBLE) "visible" else "hidden"}")
    }

    /** The messaging service the manifest declares for the messaging event, created as Android does. */
    @Suppress("UNCHECKED_CAST")
    private fun messagingService(app: Application): FirebaseMessagingService? {
        // Asks the package manager for services of this package that handle the messaging event;
        // Robolectric answers from the app's manifest.
        val found = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        val name = found.firstOrNull()?.serviceInfo?.name ?: return null
        val serviceClass = try {
            // The manifest may name a class the build lacks; that case is printed and also gives
            // null.
            Class.forName(name) as Class<FirebaseMessagingService>
        } catch (e: ClassNotFoundException) {
            println("the messaging service $name is not in the build")
            return null
        }
        // create runs the service's onCreate before any message is handed to it.
        return Robolectric.buildService(serviceClass).create().get()
    }

    /**
     * Sends a message as if Dart had sent it and waits for the handler's reply by polling the main
     * looper.
     */
    private fun exchange(messenger: DartExecutor, channel: String, message: ByteBuffer?, show: (ByteBuffer?) -> String) {
        var answer: String? = null
        // The reply callback stores show's text; show always returns a string, so even a null
        // reply ends the wait below.
        val handled = messenger.sendFromDart(channel, message, BinaryMessenger.BinaryReply { answer = show(it) })
        // sendFromDart returns false when no handler is registered on the channel.
        if (!handled) {
            println("nothing answered on $channel (no handler)")
            return
        }
        // Waits up to 15 s, in 20 ms idles, for handlers that reply later from other threads or
        // queued main-looper work.
        val deadline = System.currentTimeMillis() + 15_000
        while (answer == null && System.currentTimeMillis() < deadline) idle(20)
        reportHandlerFailures()
        println("reply: ${answer ?: "none within 15 s"}")
    }

    /** A handler's uncaught exception, which the engine logs before Dart gets an empty reply. */
    private fun reportHandlerFailures() {
        // ShadowLog keeps every entry of the tag, so entries already shown are skipped by count.
        val failures = ShadowLog.getLogsForTag(DartExecutor.TAG)
        failures.drop(seenErrors).forEach { println("handler failed: ${it.throwable}") }
        seenErrors = failures.size
    }

    /** Lets the app's main-thread and background work run for a moment. */
    private fun settle() = repeat(10) { idle(20) }

    /**
     * Idles the main looper before and after sleeping, so work other threads posted during the
     * sleep runs before returning.
     */
    private fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Prints what a user would see: notifications, activities and dialogs, and what the backend got. */
    private fun report(app: Application) {
        // Only ids not printed before are shown; an update to a shown notification prints nothing.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        for (n in notifications.activeNotifications) {
            if (seenNotifications.add(n.id)) {
                val extras = n.notification.extras
                println("notification posted: id=${n.id} channel=${n.notification.channelId} title=${extras.getCharSequence("android.title")} text=${extras.getCharSequence("android.text")}")
            }
        }
        while (true) {
            // nextStartedActivity removes each intent it returns, so every started activity prints
            // once, named by its target class or, without a component, by its action.
            val started = shadowOf(app).nextStartedActivity ?: break
            println("activity started: ${started.component?.className ?: started.action} ${started.data ?: ""} ${started.extras?.keySet()?.associateWith { started.extras?.get(it) } ?: ""}")
        }
        // Only the latest dialog is checked: one shown and replaced between two reports is never
        // printed.
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog !== lastDialog) {
            lastDialog = dialog
            println("dialog shown: ${dialog.javaClass.name}")
        }
        reportHandlerFailures()
        showCampaignPage()
        val records = BackendServer.received
        records.drop(seenRecords).forEach { println("backend got: ${it.route} ${it.summary}") }
        seenRecords = records.size
    }

    /**
     * The text last printed for the campaign page; it empties while no campaign is shown, so a
     * campaign shown again prints its page again.
     */
    private var shownPage = ""

    /** The feedback campaign on screen: its dialog while it is shown. */
    private fun campaignDialog(): FeedbackDialog? = (ShadowDialog.getLatestDialog() as? FeedbackDialog)?.takeIf { it.isShowing }

    /**
     * Plays the user on the shown campaign, through the field states and the presenter that the
     * screens' inputs and buttons call: `answer FIELD VALUE...` sets a field's answer through its
     * control (options by id or text, a number of its scale, true or false, else the rest of the
     * line is the text; a screenshot field takes the host screen's picture), `press BUTTON` presses
     * a button of the page, `press close` closes the campaign.
     */
    private fun feedback(command: String, rest: String) {
        val dialog = campaignDialog() ?: return println("no campaign on screen")
        // The field id, then the rest of the line as the value, empty when absent.
        val (id, value) = rest.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
        // press close cancels the dialog instead of pressing a field.
        if (command == "press" && id == "close") return dialog.cancel()
        // Matches a visible field by id whose kind fits the command: press finds only buttons and
        // answer only other fields, so answering a button's id prints no field.
        val field = dialog.fields.firstOrNull { it.state.id == id && it.isVisible && (command == "press") == (it.state.type == SectionType.Button) }
            ?: return println("no ${if (command == "press") "button" else "field"} $id on the page")
        if (command == "answer") {
            // A screenshot field as its screen plays it: its take button opens the take overlay, whose
            // take captures the host screen and whose flash, once done, attaches the picture.
            if (field is ScreenshotFieldState) return field.attachments.run {
                // Asks the take button for as many pictures as there are free places, MAX_IMAGES
                // minus those already attached.
                callbacks().takeClick.invoke(AttachmentHolder.MAX_IMAGES - getImages().size)
                // When the take overlay does not open, nothing is taken.
                if (!taking.value) return println("the field takes no more pictures")
                // take comes before flashDone, since the picture is attached only when the flash
                // ends.
                takeCallbacks().run { takeClick.invoke(); flashDone.invoke() }
            }
            // A scale's control offers only the values of its scale.
            val input = FieldViews.input(field) ?: return println("field $id takes no answer")
            // Integers must lie in the field's scale, and fields with no scale accept any value
            // because contains then gives null; with a 0..10 scale, "answer nps 11" prints no
            // option 11, as does a value inputValue cannot read.
            return FieldViews.inputValue(field, value)?.takeIf { it !is Int || scale(field.state)?.contains(it) != false }
                ?.let { input(it); Unit } ?: println("no option $value")
        }
        // A press is handed over as the button field reporting a change of its own value.
        field.callbacks().onValueChanged(field)
    }

    /** Prints the page of the shown campaign when it changes: its visible fields and buttons. */
    private fun showCampaignPage() {
        // With no campaign shown, the page text becomes empty.
        val dialog = campaignDialog()
        val page = dialog?.fields?.filter { it.isVisible }?.joinToString("\n") { field ->
            val state = field.state
            if (state.type == SectionType.Button) return@joinToString "  button ${state.id}: ${state.value}"
            val kind = state.type.name + (if (state.required?.isRequired == true) ", required" else "")
            @Suppress("UNCHECKED_CAST")
            val options = (state.options as List<FeedbackFieldOption>).joinToString(" ") { "[${it.id}] ${it.value}" }
            val scale = scale(state)?.let { " (${it.first}..${it.last})" }.orEmpty()
            val pictures = (field as? ScreenshotFieldState)?.attachments?.getImages()?.size
            // Screenshot fields show their picture count, others their joined result labels; an
            // empty answer is left out.
            val answer = if (pictures != null) "$pictures picture(s)" else field.result.labels.joinToString(", ") { it.value }
            "  field ${state.id} ($kind): ${state.value}$scale ${options}" + (if (answer.isEmpty()) "" else " = $answer") +
                (if (field.isValid) "" else "  <- ${state.required?.message}")
        }.orEmpty()
        // Printed only on change; losing the dialog clears shownPage without printing.
        if (page != shownPage) {
            shownPage = page
            if (dialog != null) println("campaign page ${dialog.pageId}:\n$page")
        }
    }

    /** The values a scale field's control offers (an NPS scale starts at 0); null for a field with no scale. */
    private fun scale(state: FeedbackState): IntRange? =
        state.ratingConfig?.takeIf { state.type in listOf(SectionType.Nps, SectionType.Rating, SectionType.Stars, SectionType.Smiles) }
            ?.let { (if (state.type == SectionType.Nps) 1 else 0).let { shift -> (it.start - shift)..(it.count - shift) } }

    /**
     * Uses the channel's registered codec: a method call shows its method and arguments, a message
     * its decoded value; a channel with no codec shows a byte count, 0 when there is no message.
     */
    private fun describe(messenger: BinaryMessenger, channel: String, message: ByteBuffer?): String =
        when (val codec = ChannelCodecs.codecOf(messenger, channel)) {
            is MethodCodec -> codec.decodeMethodCall(message!!).let { "${it.method} ${show(it.arguments)}" }
            is MessageCodec<*> -> show(codec.decodeMessage(message))
            else -> "${message?.remaining() ?: 0} bytes"
        }

    /**
     * Writes `{"${'$'}type": TAG, "value": V}` as a value of the channel codec's own type TAG (the
     * tag byte, then V), so that a person can send the custom messages a channel's codec reads.
     */
    private object TaggingCodec : StandardMessageCodec() {
        /**
         * Only a map of exactly two entries, "$type" holding an Int plus "value", becomes a custom
         * value: {"$type": 128, "value": "x"} writes byte 128, then "x" in the standard encoding.
         */
        override fun writeValue(stream: java.io.ByteArrayOutputStream, value: Any?) {
            val tag = (value as? Map<*, *>)?.takeIf { it.size == 2 && it.containsKey("${'$'}type") }?.get("${'$'}type")
            if (tag is Int && value.containsKey("value")) {
                // write(Int) keeps only the tag's low 8 bits.
                stream.write(tag)
                // Goes through this override again, and so do the standard writer's lists and
                // maps, so tagged maps nested anywhere are written the same way.
                writeValue(stream, value["value"])
            } else {
                super.writeValue(stream, value)
            }
        }
    }

    /**
     * nextValue reads only the first JSON value and ignores the text after it; unquoted text that
     * is not a number, true, false or null comes back as a string.
     */
    private fun parse(json: String): Any? = unwrap(JSONTokener(json).nextValue())

    /**
     * Converts recursively: JSON null to null, objects to maps in their key order, arrays to
     * lists.
     */
    private fun unwrap(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { unwrap(value.get(it)) }
        is JSONArray -> List(value.length()) { unwrap(value.get(it)) }
        else -> value
    }

    /**
     * Strings are quoted with backslashes and quotes escaped, map keys are shown as quoted
     * strings, and byte arrays only by their size.
     */
    private fun show(value: Any?): String = when (value) {
        null -> "null"
        is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${show(it.key.toString())}: ${show(it.value)}" }
        is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
        is ByteArray -> "<${value.size} bytes>"
        else -> value.toString()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs Console through JUnitCore so the Robolectric runner prepares the environment;
            // each failure prints with its trace, and the exit status is 0 only for a successful
            // run.
            val result = JUnitCore.runClasses(Console::class.java)
            result.failures.forEach { println("console failed: ${it.message}\n${it.trace}") }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
