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
            val summaries = BackendServer.received.filter { it.route == "push/$route" }.map { it.summary.substringBefore(" (device") }
            if (summaries.size >= count || System.currentTimeMillis() > deadline) return summaries
            Thread.sleep(20)
        }
    }

    private fun launch(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    @Test
    fun plainLaunchIsReportedAsDirect() {
        launch(Intent(Intent.ACTION_MAIN))
        assertEquals(listOf("direct"), kept("v1/visits"))
        assertEquals(emptyList<String>(), kept("v1/pushes/clicked", 0))
    }
}
