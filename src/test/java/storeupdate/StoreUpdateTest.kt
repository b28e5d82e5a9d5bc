/*
 * Tests the store-update channel on a bare FlutterEngine, with no activity. The init block wires
 * StoreUpdateHandler and a MethodChannel whose handler wraps StoreUpdateChecker in AnnotatedClass.
 * call encodes a method as Dart would send it and idles the main looper, so the reply has arrived
 * before it returns.
 */
package storeupdate

import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import handlers.AnnotatedClass
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreUpdateTest {
    private val channel = "com.aptekiplus/store_update"
    private val app = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine(app)

    init {
        // As MainActivity.configureFlutterEngine joins them.
        StoreUpdateHandler(app, engine.dartExecutor.binaryMessenger)
        MethodChannel(engine.dartExecutor.binaryMessenger, channel).setMethodCallHandler(AnnotatedClass(StoreUpdateChecker(), 9))
    }

    /** Sends [method] from Dart; returns "replied" and the decoded answer (null: not implemented). */
    private fun call(method: String): Pair<Boolean, Any?> {
        // This stays false to null if no reply came at all.
        var answer: Pair<Boolean, Any?> = false to null
        engine.dartExecutor.sendFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, null))) {
            // A null reply decodes to null. Traced: "rateApp" gives true to null.
            answer = true to it?.let(StandardMethodCodec.INSTANCE::decodeEnvelope)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    @Test
    fun checkForUpdateReportsTheStoresUpdate() {
        (StoreUpdateHandler.updateManager as FakeAppUpdateManager).setUpdateAvailable(42)
        assertEquals(true to mapOf("updateAvailable" to true, "availableVersionCode" to 42), call("checkForUpdate"))
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertEquals(true to null, call("rateApp"))
    }
}
