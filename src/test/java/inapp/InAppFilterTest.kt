/*
 * Tests frequency filtering and in-app selection against a real InAppRepositoryImpl whose
 * SessionStorageManager already has a session started. Tests save shown times in the repository
 * and sometimes start a new session, so earlier shows belong to a past session. Then they ask the
 * filter or InAppMessageSource what remains. The last two tests start the local BackendServer and
 * set the config it serves through PushBackend.inAppConfig, resetting it to null at the end.
 */
package inapp

import app.dispatch.SessionStorageManager
import app.inapp.data.InAppRepositoryImpl
import app.inapp.filter.InAppFrequencyFilter
import app.inapp.filter.InAppMessageSource
import app.inapp.flow.InAppSourceCollector
import backend.BackendServer
import backend.PushBackend
import cloud.galvenor.mobile_sdk.inapp.domain.models.Frequency
import cloud.galvenor.mobile_sdk.inapp.domain.models.Frequency.Delay
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.models.Event
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppFilterTest {
    /**
     * A session is started at construction, so shows saved before the test restarts it still fall
     * inside a session.
     */
    private val session = SessionStorageManager().apply { startSessionFor(Any()) }
    private val repository = InAppRepositoryImpl(session)

    /**
     * By default an in-app has a lifetime delay, is not a priority, and has a WebView form named
     * by its own id.
     */
    private fun inApp(id: String, delay: Delay = Delay.LifetimeDelay, isPriority: Boolean = false) =
        InApp(id, isPriority, Frequency(delay), null, InAppType.WebView(id, emptyList()))

    @Test
    fun frequencyFilterKeepsWhatMayBeShownAgain() {
        val now = System.currentTimeMillis()
        // hours(h) is the timestamp h hours before now.
        val hours = { h: Long -> now - TimeUnit.HOURS.toMillis(h) }
        repository.saveShownInApp("lifetime", hours(1000))
        repository.saveShownInApp("lastSession", hours(1))
        // Restarting the session here makes the two shows above belong to the previous session. So
        // "lastSession" (once per session) is kept, while "thisSession" below is dropped.
        session.startSessionFor(Any())
        repository.saveShownInApp("thisSession", now)
        repository.saveShownInApp("hourAgo", hours(1))
        repository.saveShownInApp("threeHoursAgo", hours(3))
        val twoHours = Delay.TimeDelay(2, TimeUnit.HOURS)
        // Traced: "lifetime" was shown once, so it is dropped. "hourAgo" was shown 1 h ago, under
        // its 2 h delay, so it is dropped. "threeHoursAgo" is past 2 h, so it is kept. "never" has
        // no show recorded, so it is kept.
        val kept = InAppFrequencyFilter(repository).filterByFrequency(listOf(
            inApp("never"), inApp("lifetime"), inApp("lastSession", Delay.OneTimePerSession),
            inApp("thisSession", Delay.OneTimePerSession), inApp("hourAgo", twoHours), inApp("threeHoursAgo", twoHours),
        ))
        assertEquals(listOf("never", "lastSession", "threeHoursAgo"), kept.map { it.id })
    }

    @Test
    fun priorityInAppIsChosenFirstAmongThoseTheFilterKeeps() = runBlocking {
        BackendServer.start()
        // The backend serves only "priority", which the presented in-app must still be.
        PushBackend.inAppConfig = """{"inapps":[{"id":"priority","isPriority":true,"frequency":{"kind":"lifetime"},"form":{"baseUrl":"/"}}]}"""
        // The show recorded at time 1 makes this priority in-app fail its lifetime frequency.
        repository.saveShownInApp("shownPriority", 1)
        val source = InAppMessageSource(repository)
        source.startupInApps = listOf(inApp("plain"), inApp("shownPriority", isPriority = true), inApp("priority", isPriority = true))
        InAppSourceCollector(FlowCollector {}, source).emit(Event.AppStartup)
        // Of plain, shownPriority and priority, the filter removes shownPriority, and priority is
        // chosen before plain.
        assertEquals("priority", source.getMessageToPresent()?.message?.id)
        PushBackend.inAppConfig = null
    }

    @Test
    fun prefetchDropsInAppsShownMeanwhileAndThoseTheBackendNoLongerHas() = runBlocking {
        BackendServer.start()
        PushBackend.inAppConfig = """{"inapps":[{"id":"kept","frequency":{"kind":"lifetime"},"form":{"baseUrl":"/"}}]}"""
        val source = InAppMessageSource(repository)
        // "gone" is missing from the backend config. "kept" is offered twice.
        listOf(inApp("gone"), inApp("kept"), inApp("kept")).forEach { source.offer(it) }
        assertEquals("kept", source.getMessageToPresent()?.message?.id)
        // The second "kept" was shown meanwhile, so it is dropped and nothing is left.
        assertNull(source.getMessageToPresent())
        PushBackend.inAppConfig = null
    }
}
