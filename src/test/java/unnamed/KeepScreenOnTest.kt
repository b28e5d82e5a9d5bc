package unnamed

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeepScreenOnTest {
    private val codec = ToggleMessageCodec()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val engine = FlutterEngine(activity).apply { plugins.add(KeepScreenOnPlugin()) }

    private fun send(channel: String, message: Any?): List<*> {
        var answer: List<*>? = null
        engine.dartExecutor.sendFromDart(channel, codec.encodeMessage(message)) { answer = codec.decodeMessage(it) as List<*> }
        return answer!!
    }

    private fun keepScreenOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun toggleSetsAndClearsTheWindowFlag() {
        assertEquals("NoActivityException", send("keep_screen_on/toggle", listOf(ToggleMessage(true)))[0])
        engine.plugins.attachToActivity(activity)
        assertEquals(listOf(null), send("keep_screen_on/toggle", listOf(ToggleMessage(true))))
        assertEquals(listOf(true, listOf(SecureStateMessage(true))), listOf(keepScreenOn(), send("keep_screen_on/isEnabled", null)))
        send("keep_screen_on/toggle", listOf(ToggleMessage(false)))
        assertEquals(listOf(false, listOf(SecureStateMessage(false))), listOf(keepScreenOn(), send("keep_screen_on/isEnabled", null)))
    }
}
