/*
 * Sends keep-screen-on messages to MainActivity's Flutter engine as if they came from Dart, and
 * checks each reply against the window's FLAG_KEEP_SCREEN_ON bit. The activity is built when the
 * test instance is made, and send reads every reply synchronously.
 */
package unnamed

import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.sytenor.plus.MainActivity

@RunWith(RobolectricTestRunner::class)
class KeepScreenOnTest {
    private val codec = ToggleMessageCodec()
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val engine = activity.flutterEngine!!

    private fun send(channel: String, message: Any?): List<*> {
        var answer: List<*>? = null
        engine.dartExecutor.sendFromDart(channel, codec.encodeMessage(message)) { answer = codec.decodeMessage(it) as List<*> }
        // Throws if no reply arrived before sendFromDart returned.
        return answer!!
    }

    private fun keepScreenOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun toggleSetsAndClearsTheWindowFlag() {
        assertEquals(listOf(null), send("keep_screen_on/toggle", listOf(ToggleMessage(true))))
        assertEquals(listOf(true, listOf(SecureStateMessage(true))), listOf(keepScreenOn(), send("keep_screen_on/isEnabled", null)))
        send("keep_screen_on/toggle", listOf(ToggleMessage(false)))
        assertEquals(listOf(false, listOf(SecureStateMessage(false))), listOf(keepScreenOn(), send("keep_screen_on/isEnabled", null)))
        // With the plugins detached there is no activity, so toggle replies with an error list
        // headed by NoActivityException.
        engine.plugins.detachFromActivity()
        assertEquals("NoActivityException", send("keep_screen_on/toggle", listOf(ToggleMessage(true)))[0])
    }
}
