/*
 * Tests a native snackbar in-app. Each test writes an 8×4 PNG to a temporary folder and serves a
 * config whose single in-app "n1" uses that file as an image layer with the given action, plus a
 * close button. It then launches MainActivity and waits until the InAppContainerView is visible.
 * Dart-bound calls are recorded in toDart. One test taps a redirect action and follows it to Dart,
 * the in-app's removal and the backend reports. The other taps a pushPermission action and follows
 * the activity it starts through to a granted result.
 */
package inapp

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.PushBackend
import cloud.galvenor.mobile_sdk.inapp.presentation.actions.PushActivationActivity
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppContainerView
import host.waitFor
import io.flutter.plugin.common.StandardMethodCodec
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.sytenor.plus.MainActivity
import ru.sytenor.plus.R

@RunWith(RobolectricTestRunner::class)
class NativeInAppTest {
    /**
     * The rule gives each test a new folder and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val toDart = ArrayList<String>()
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun close() {
        controller.pause().stop().destroy()
        PushBackend.inAppConfig = null
    }

    /** Launches the app with a snackbar in-app whose image runs [action], and gives its image once the in-app shows. */
    private fun launch(action: String): Pair<Activity, InAppContainerView> {
        // A real PNG is written so the layer has an image to load; its file URI goes into the
        // config.
        val image = folder.newFile("banner.png").also { ImageIO.write(BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        BackendServer.start().clear()
        PushBackend.inAppConfig = """{"inapps":[{"id":"n1","frequency":{"kind":"lifetime"},"form":{"type":"snackbar",
            "position":{"gravity":"bottom","margin":{"kind":"dp","left":8,"bottom":16}},
            "layers":[{"image":"${image.toURI()}","action":$action}],
            "elements":[{"type":"closeButton","size":{"kind":"dp","width":48,"height":24}}]}}]}"""
        val activity = controller.setup().get()
        activity.flutterEngine!!.dartExecutor.dartSide = { channel, message, reply ->
            val call = StandardMethodCodec.INSTANCE.decodeMethodCall(message!!)
            toDart += "$channel ${call.method} ${call.arguments}"
            reply.reply(null)
        }
        // The container is captured from inside the waitFor lambda, so it is declared outside it.
        var container: InAppContainerView? = null
        waitFor("in-app shown") {
            // The container is the first child of the first child of inAppMessage.
            container = activity.findViewById<ViewGroup>(R.id.inAppMessage)?.let { (it.getChildAt(0) as ViewGroup).getChildAt(0) as InAppContainerView }
            // Waiting ends only when the container is visible, not merely present.
            container?.visibility == View.VISIBLE
        }
        return activity to container!!
    }

    @Test
    fun snackbarInAppShowsOnceItsImageLoadedAndItsTapReachesDart() {
        val (activity, image) = launch("""{"type":"redirectUrl","url":"https://shop/item","payload":"p1"}""")
        // The close button is the container parent's second child.
        val closeButton = (image.parent as ViewGroup).getChildAt(1) as TextView
        assertEquals(View.VISIBLE, closeButton.visibility)
        assertEquals("Close", closeButton.text)
        image.performClick()
        // The click reaches Dart asynchronously, so the test waits before comparing.
        waitFor("click") { toDart.any { it.startsWith("galvenor_inapp") } }
        assertEquals(listOf("galvenor_inapp onInAppClick [n1, https://shop/item, p1]"), toDart.filter { it.startsWith("galvenor_inapp") })
        // After the tap, the in-app view is removed from the activity.
        assertNull(activity.findViewById(R.id.inAppMessage))
        waitFor("click reported") { BackendServer.received.any { it.route == "push/v1/inapps/clicked" } }
        // The show report's summary starts with the in-app id.
        waitFor("show reported") { BackendServer.received.any { it.route == "push/v1/inapps/shown" && it.summary.startsWith("n1") } }
    }

    @Test
    fun pushPermissionActionAsksForTheNotificationPermission() {
        val (_, image) = launch("""{"type":"pushPermission"}""")
        image.performClick()
        // The application shadow records the activities started through it.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        waitFor("permission activity") { started = app.nextStartedActivity; started != null }
        assertEquals(PushActivationActivity::class.java.name, started!!.component!!.className)
        // The default is true, so reading false proves the extra was set to false.
        assertEquals(false, started!!.getBooleanExtra("runtime_permission_route_to_settings", true))

        // The recorded intent starts the permission activity, and setup makes it request the
        // permission.
        val permission = Robolectric.buildActivity(PushActivationActivity::class.java, started).setup().get()
        val request = shadowOf(permission).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The permission is granted in the shadow before the result is delivered, so a check of
        // the grant agrees with the result.
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(permission.isFinishing)
        // The grant reaches Dart as a message containing this text.
        waitFor("permission result") { toDart.any { "Notification permission granted" in it } }
    }
}
