/*
 * A smoke test of app start. Launching MainActivity must install MainApplication, set IxreNia's
 * app id and register a store-update channel that answers Dart calls. Destroying the activity must
 * remove that channel.
 */
package ru.sytenor.plus

import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ixrenia.pub.sdk.IxreNia

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appAndActivityStartAndAnswerDartThroughTheEngine() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        assertEquals("YOUR_IXRENIA_APP_ID", IxreNia.appId)

        val executor = controller.get().flutterEngine!!.dartExecutor
        var reply: Any? = null
        val call = StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("checkForUpdate", null))
        // sendFromDart returns true only when a handler is registered. The reply is decoded as a
        // result envelope.
        assertTrue(executor.sendFromDart("com.aptekiplus/store_update", call) { reply = StandardMethodCodec.INSTANCE.decodeEnvelope(it!!) })
        shadowOf(Looper.getMainLooper()).idle()
        // With no update reported by the store, the answer is false and version code 0.
        assertEquals(mapOf("updateAvailable" to false, "availableVersionCode" to 0), reply)
        // A channel with no handler gets false and no reply.
        assertFalse(executor.sendFromDart("no_such_channel", call) { })

        // Closing the activity detaches the channel and unregisters the store receiver once.
        controller.pause().stop().destroy()
        // The handler is gone once the activity is destroyed.
        assertFalse(executor.hasHandler("com.aptekiplus/store_update"))
    }
}
