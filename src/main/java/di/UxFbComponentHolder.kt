/*
 * Keeps the feedback SDK's single component: its context and settings, a device token read once at
 * construction, and a module whose result listener and log are shared by all campaigns.
 */
package di

import android.content.Context
import app.feedback.CampaignManager
import app.feedback.CampaignResultListener
import app.feedback.LogEvents
import app.feedback.getDeviceToken
import ru.ixrenia.pub.sdk.UxFbSettings

/** The feedback SDK's component, set by IxreNia.setup. */
object UxFbComponentHolder {
    /**
     * The SDK's context and settings, this installation's id (b), the campaign module (e), and the
     * services graph with the module it was made with (for each shown campaign's screen component).
     */
    class UxFbComponent(
        val context: Context, val settings: UxFbSettings, campaignManager: CampaignManager,
        val services: app.feedback.FeedbackServices, val module: modules.FeedbackModule,
    ) {
        @JvmField val b: String = context.getDeviceToken()
        @JvmField val e = UxFbAppModule(this, campaignManager)
    }

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var uxFbComponent: UxFbComponent
}

/** What every campaign shares: the campaign manager, its result listener and the log. */
class UxFbAppModule(component: UxFbComponentHolder.UxFbComponent, @JvmField val campaignManager: CampaignManager) {
    /**
     * The listener and the log are each created once, when the module is built.
     */
    @JvmField val campaignResultListenerProvider: ua.d_2 = inject.ValueProvider.of(CampaignResultListener(component))
    @JvmField val logEventsProvider: ua.d_2 = inject.ValueProvider.of(LogEvents())
}
