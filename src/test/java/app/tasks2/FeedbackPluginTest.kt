package app.tasks2

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbTargetPlatform
import ru.sytenor.plus.MainActivity

@RunWith(RobolectricTestRunner::class)
class FeedbackPluginTest {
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
}
