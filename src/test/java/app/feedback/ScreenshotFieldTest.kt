/*
 * Runs a campaign with a single screenshot field end to end. The report event starts it, the test
 * drives the field's take and preview callbacks, presses send, then decodes the picture from the
 * answer the local service received.
 */
package app.feedback

import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.ViewGroup
import backend.BackendServer
import backend.FeedbackBackend
import host.waitFor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.sytenor.plus.MainActivity

@RunWith(RobolectricTestRunner::class)
class ScreenshotFieldTest {
    /**
     * One page, one screenshot field and a send button, shown when the report event is raised.
     */
    private val campaign = JSONObject("""{"id": 9, "type": "popup", "targeting": {"trigger": {"value": "report"}},
        "pages": [{"id": "p1", "type": "2", "fields": [{"id": "shot", "type": "screenshot", "value": "Show us"}],
        "buttons": [{"id": "send", "value": "Send"}]}]}""")

    /**
     * Runs before the activity property below, so the campaign is in place when MainActivity
     * starts the SDK.
     */
    init {
        BackendServer.start().clear()
        // Locked because the backend's threads read and write these lists too.
        synchronized(FeedbackBackend) { FeedbackBackend.answers.clear(); FeedbackBackend.campaigns += campaign }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun call(method: String, args: Map<String, Any?>) {
        // Plays Dart for messages from the plugin, answering each at once with null.
        activity.flutterEngine!!.dartExecutor.dartSide = { _, _, reply -> reply.reply(null) }
        // The plugin's own reply is ignored; the test waits on the effects instead.
        activity.flutterEngine!!.dartExecutor.sendFromDart("ux_feedback", StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, args))) {}
    }

    @Test
    fun theHostScreensPictureTakenOnTheFieldGoesWithTheAnswer() {
        // setup first, then the event that matches the campaign's trigger.
        call("setup", emptyMap())
        call("startCampaign", mapOf("event" to "report"))
        // Polls until a FeedbackDialog is showing.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as FeedbackDialog? }
        val field = waitFor { dialog.fields.firstOrNull { it is ScreenshotFieldState } } as ScreenshotFieldState
        // As the field's screen does: its take button opens the take overlay, whose take button
        // captures the host screen and whose flash, once done, attaches the picture.
        val flutterView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).apply { setBackgroundColor(Color.rgb(10, 200, 30)) }
        // Called with MAX_IMAGES, the take button opens the take overlay and sets taking.
        field.attachments.callbacks().takeClick.invoke(AttachmentHolder.MAX_IMAGES)
        assertEquals(true, field.attachments.taking.value)
        field.attachments.takeCallbacks().run {
            takeClick.invoke()
            flashDone.invoke()
        }
        // Its preview opens the gallery on the picture.
        field.attachments.callbacks().previewClick.invoke(0)
        // The gallery is a separate dialog, told apart here by its class name.
        assertEquals("FeedbackDialog2", ShadowDialog.getLatestDialog().javaClass.simpleName)
        val send = dialog.fields.first { it.state.id == "send" }
        // A button press is the button field reporting a value change.
        send.callbacks().onValueChanged(send)
        // Waits until the service has received an answer.
        val answer = waitFor { synchronized(FeedbackBackend) { FeedbackBackend.answers.lastOrNull() } }
        // The screenshot answer is an array of Base64 strings on the first page's first field.
        val value = answer.getJSONArray("pages").getJSONObject(0).getJSONArray("fields").getJSONObject(0).getJSONArray("value")
        val bytes = Base64.decode(value.getString(0), Base64.NO_WRAP)
        // The bytes must decode to a Bitmap, so shot is a picture and not null.
        val shot = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The Flutter path (MainApplication sets FLUTTER): the frame on the Flutter view.
        assertEquals(listOf(1, flutterView.width, flutterView.height, 200), listOf(value.length(), shot.width, shot.height, Color.green(shot.getPixel(5, 5))))
    }
}
