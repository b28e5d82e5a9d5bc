/*
 * Singleton holding the SDK's state between setup and use. setup stores the application, app id
 * and settings, builds a default theme, wires FeedbackServices from a fresh FeedbackModule, keeps
 * the CampaignManager its interactor provider gives, and then publishes all of them through
 * UxFbComponentHolder. Before setup, campaigns is null, so startCampaign gives null and
 * stopCampaign does nothing. The listener setters only swap the current listener in their holders.
 */
package ru.ixrenia.pub.sdk

import android.app.Application
import app.feedback.CampaignManager
import app.feedback.ListenerHolder
import app.feedback.LogListenerHolder
import di.UxFbComponentHolder
import app.feedback.EventTracker
import app.feedback.FeedbackConfig
import app.feedback.FeedbackRepository
import app.feedback.FeedbackServices
import app.feedback.FeedbackSettings
import modules.FeedbackModule

/**
 * Entry point of the feedback SDK: the host app sets it up once, from Application.onCreate; until
 * then getSdk() gives null. The set-up SDK keeps the listeners, properties, theme and settings and
 * starts campaigns.
 */
object IxreNia {
    var application: Application? = null
        private set
    var appId: String? = null
        private set
    private var settings: UxFbSettings? = null
    private var theme: UxFbTheme? = null
    /** The host's campaign listener. */
    val listeners = ListenerHolder()
    /**
     * Starts with no listener; setLogListener replaces it and log emits through it.
     */
    private val logs = LogListenerHolder(null)
    val campaignListener: UxFbOnEventsListener?
        get() = listeners.listener
    /** Global properties sent with every answer. */
    private val properties: MutableMap<String, String> = LinkedHashMap()
    private var campaigns: CampaignManager? = null

    @JvmStatic
    fun setup(application: Application, appId: String, settings: UxFbSettings) {
        this.application = application
        this.appId = appId
        this.settings = settings
        theme = UxFbTheme()
        val module = FeedbackModule()
        val services = FeedbackServices(
            module, application, appId, FeedbackRepository(application), FeedbackConfig(appId), FeedbackSettings(settings), EventTracker(),
        )
        campaigns = services.interactorProvider.get() as CampaignManager
        // campaigns was assigned just above, so the !! holds here; the component is built last, so
        // it receives every part created before it.
        UxFbComponentHolder.uxFbComponent = UxFbComponentHolder.UxFbComponent(application, settings, campaigns!!, services, module)
    }

    @JvmStatic
    fun getSdk(): IxreNia? = if (application != null) this else null

    fun setLogListener(listener: UxFbOnLogListener?) {
        logs.listener = listener
    }

    fun setCampaignListener(listener: UxFbOnEventsListener?) {
        listeners.listener = listener
    }

    fun getProperties(): MutableMap<String, String> = properties

    fun getTheme(): UxFbTheme? = theme

    fun getSettings(): UxFbSettings? = settings

    /** Fetches the campaign for [event] and shows it; gives the id the callbacks carry. */
    fun startCampaign(event: String, attributes: UxFbAttributes): String? =
        campaigns?.start(event, attributes)

    fun stopCampaign() {
        campaigns?.stop()
    }

    internal fun log(message: String) {
        // A null settings counts as off, so nothing is logged before setup.
        if (settings?.debugEnabled == true) logs.emitLog(message)
    }
}
