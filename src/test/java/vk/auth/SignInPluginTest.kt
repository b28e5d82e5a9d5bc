/*
 * Drives the VK ID sign-in plugin on MainActivity's Flutter engine with method calls sent on
 * com.vk.id/vkid as if from Dart, and reads each answer synchronously. setUp gives every test a
 * fresh activity, and signing in by authorize or the one-tap sheet lets fetchUser succeed until
 * logout.
 */
package vk.auth

import android.view.ViewGroup
import com.vk.id.VKID
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.sytenor.plus.MainActivity

@RunWith(RobolectricTestRunner::class)
class SignInPluginTest {
    private val codec = StandardMethodCodec.INSTANCE
    private lateinit var activity: MainActivity
    private lateinit var engine: FlutterEngine

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        engine = activity.flutterEngine!!
    }

    private fun call(method: String, args: Any? = null): Any? {
        // The answer stays "no answer" if no reply came before sendFromDart returned, and error
        // replies become their code.
        var answer: Any? = "no answer"
        engine.dartExecutor.sendFromDart("com.vk.id/vkid", codec.encodeMethodCall(MethodCall(method, args))) {
            answer = try { codec.decodeEnvelope(it!!) } catch (e: FlutterException) { e.code }
        }
        return answer
    }

    @Test
    fun authorizeSignsInUntilLogout() {
        // Only items 0 and 3 of the reply are compared.
        val code = call("authorize", listOf("en", "light", false, "vk", "s", "c", listOf("email"))) as List<*>
        assertEquals(listOf("onAuthCode", "vk0://vk.com/blank.html"), listOf(code[0], code[3]))
        assertEquals(listOf("", "", null, "", null), call("fetchUser"))
        assertEquals(1, (call("refreshToken") as List<*>).size)
        // After logout, fetchUser fails with the NotAuthenticated class name as its code.
        assertEquals(listOf<Any>(), call("logout"))
        assertEquals("com.vk.id.refreshuser.VKIDGetUserFail\$NotAuthenticated", call("fetchUser"))
    }

    @Test
    fun unsupportedLocaleAnswersErrorAndSignsNobodyIn() {
        // An unknown locale gets an error whose code is the message, and nobody is signed in.
        assertEquals("unsupported locale xx", call("authorize", listOf("xx", "light", false, "vk", null, null, listOf<String>())))
        assertEquals("com.vk.id.refreshuser.VKIDGetUserFail\$NotAuthenticated", call("fetchUser"))
    }

    @Test
    fun oneTapSheetSignsInAndTellsDart() {
        val calls = mutableListOf<String>()
        // Logs each message the plugin sends to Dart as "channel method" and answers it with null
        // at once.
        engine.dartExecutor.dartSide = { channel, message, reply ->
            calls += "$channel ${codec.decodeMethodCall(message!!).method}"
            reply.reply(null)
        }
        val args = listOf("Plus", "signIn", false, listOf("vk", "ok"), "light", "rounded", null, "medium44", "s", "c", listOf<String>(), true)
        // View 7 gets its own channel, com.vk.id/OneTapBottomSheet/7, which carries commands in
        // and events out.
        val view = engine.platformViewsController.createView(activity, "OneTapBottomSheet", 7, args).getView() as ViewGroup
        engine.dartExecutor.sendFromDart("com.vk.id/OneTapBottomSheet/7", codec.encodeMethodCall(MethodCall("show", null))) {}
        val sheet = view.getChildAt(0) as ViewGroup
        // 0 is View.VISIBLE, so after show the sheet is visible with two children, and clicking
        // the first one signs in.
        assertEquals(listOf(0, 2), listOf(sheet.visibility, sheet.childCount))
        sheet.getChildAt(0).performClick()
        assertEquals(listOf("com.vk.id/OneTapBottomSheet/7 onAuthCodeSuccess", "com.vk.id/OneTapBottomSheet/7 onCloseClick"), calls)
        assertEquals(listOf("", "", null, "", null), call("fetchUser"))
        val events = VKID.instance.analyticsEvents
        assertEquals(listOf("sheet_shown", "onetap_shown", "oauth_list_shown", "onetap_tap", "onetap_success", "sheet_user", "sheet_hidden"), events.map { it.first })
        // The oauth list event carries "ok" even though "vk" and "ok" were passed, and the hide
        // event's reason is signed_in.
        assertEquals(listOf("ok", "signed_in"), listOf(events[2].second["oauths"], events[6].second["reason"]))
    }
}
