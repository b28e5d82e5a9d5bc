/*
 * Tests push handling through GalvenorFirebaseMessagingService and MainActivity against the local
 * backend. Messages are built with RemoteMessage.Builder and passed to onMessageReceived.
 * Notifications are read from the NotificationManager shadow, and activities are launched with the
 * intent under test. What the SDK reports is read from the backend's recorded requests, which
 * arrive asynchronously and are polled.
 */
package sdk

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.firebase.messaging.RemoteMessage
import ru.sytenor.plus.GalvenorFirebaseMessagingService
import ru.sytenor.plus.MainActivity

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun startBackend() {
        BackendServer.start().clear()
    }

    /** What the backend kept under push/[route], waiting for the SDK's requests to arrive. */
    private fun kept(route: String, count: Int = 1): List<String> {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            // Each summary is cut before " (device", so only its leading part is compared.
            val summaries = BackendServer.received.filter { it.route == "push/$route" }.map { it.summary.substringBefore(" (device") }
            // Polling returns as soon as count summaries exist, or after 5 s with whatever
            // arrived. With count 0 it returns at once, so an empty-list check sees only what has
            // already arrived.
            if (summaries.size >= count || System.currentTimeMillis() > deadline) return summaries
            Thread.sleep(20)
        }
    }

    /**
     * Each test instance creates its own service.
     */
    private val service = Robolectric.buildService(GalvenorFirebaseMessagingService::class.java).create().get()

    private fun receive(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("sender").setData(mapOf(*data)).build())

    private fun launch(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    @Test
    fun plainLaunchIsReportedAsDirect() {
        launch(Intent(Intent.ACTION_MAIN))
        assertEquals(listOf("direct"), kept("v1/visits"))
        assertEquals(emptyList<String>(), kept("v1/pushes/clicked", 0))
    }

    @Test
    fun receivedPushIsShownAndItsTapIsHandledAsAClick() {
        receive("uniqueKey" to "k1", "title" to "Hi", "message" to "Body")
        val notification = notifications.allNotifications.single()
        assertEquals(listOf("Hi", "Body"), listOf(notification.extras.getString(Notification.EXTRA_TITLE), notification.extras.getString(Notification.EXTRA_TEXT)))
        assertEquals(listOf("k1"), kept("v1/pushes/delivered"))

        // The shadow's saved intent is the one the notification's tap would send, so launching
        // with it acts as the tap.
        launch(shadowOf(notification.contentIntent).savedIntent)
        assertEquals(listOf("k1"), kept("v1/pushes/clicked"))
        assertEquals(listOf("push"), kept("v1/visits"))
        // Handling the click removes the notification.
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun messageWithoutUniqueKeyShowsNothing() {
        receive("title" to "Hi", "message" to "Body")
        assertEquals(0, notifications.allNotifications.size)
        assertEquals(emptyList<String>(), kept("v1/pushes/delivered", 0))
    }

    @Test
    fun newTokenReachesTheBackend() {
        service.onNewToken("t-123")
        // The token reaches the backend prefixed with "FCM ".
        assertEquals("FCM t-123", kept("v1/tokens").firstOrNull())
    }
}
