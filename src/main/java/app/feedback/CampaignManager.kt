/*
 * Drives campaigns from a started event through to their results. Construction registers an
 * ActivityProvider on the Application, links it both ways with a CampaignManagerHelper, and seeds
 * FeedbackInjector with the context and a RequestContext. start launches on a main-thread scope:
 * it loads the campaigns, takes the first match, waits the global delay, primes the result
 * listener and runs CampaignShowCoroutine. A dialogComponent left set afterwards refuses further
 * starts until onCampaignEnded clears it. Answers are submitted on the same scope.
 */
package app.feedback

import android.app.Application
import android.content.Context
import di.UxFbComponentHolder
import feedback.shared.sdk.api.network.entities.AttributeCondition
import feedback.shared.sdk.api.network.entities.AttributeRule
import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbSettings

/**
 * Runs campaigns: loads the feedback service's campaigns, picks the one whose trigger is the
 * started event and whose attribute rules the event's attributes pass, and shows it through
 * CampaignShowCoroutine; takes its results when it ends, sends them, and posts its visit. One
 * campaign is shown at a time.
 */
class CampaignManager(private val context: Context, api: NetworkApi) {
    /**
     * Requires the context to be an Application; any other Context fails this cast during
     * construction.
     */
    private val activities = ActivityProvider().also { (context as Application).registerActivityLifecycleCallbacks(it) }
    @JvmField val campaignManagerHelper = CampaignManagerHelper(activities).also { activities.callback = it }
    /**
     * SupervisorJob keeps one failed child, such as a submit, from cancelling the scope;
     * Dispatchers.Main runs every launch on the main thread.
     */
    private val dependencies = FeedbackDependencies(api, QueueManager(api), LogEvents(), CoroutineScope(SupervisorJob() + Dispatchers.Main))
    private var current: CampaignInfo? = null

    /** The SDK's properties, which every campaign is shown and answered with. */
    val session: MutableMap<String, String>
        get() = IxreNia.getProperties()

    /** The campaign on screen; reading it while none is shown throws. */
    internal val currentCampaignInfo: CampaignInfo
        get() = current ?: throw IllegalStateException("No campaign started")

    /**
     * Fetched through the component's provider on every access.
     */
    val campaignResultListener: CampaignResultListener
        get() = UxFbComponentHolder.uxFbComponent.e.campaignResultListenerProvider.get() as CampaignResultListener

    /**
     * Seeds the map that inject() reads lazily, so these entries exist before any such lazy
     * created afterwards is first read.
     */
    init {
        FeedbackInjector.instances[Context::class.java] = context
        FeedbackInjector.instances[RequestContext::class.java] = RequestContext(context)
    }

    /**
     * Throws while the SDK has no settings.
     */
    private val settings: UxFbSettings get() = IxreNia.getSettings()!!

    /** Starts the campaign for [event]; gives the invocation id that its callbacks carry. */
    fun start(event: String, attributes: UxFbAttributes): String {
        // Returned at once, before the launched work runs, so callers can match later listener
        // calls to this start.
        val invocationId = UUID.randomUUID().toString()
        dependencies.coroutineScope.launch {
            val listener = IxreNia.campaignListener
            val campaign = try {
                // uxFbOnReady fires after any successful load, even when no campaign matches;
                // firstOrNull keeps the first match in list order.
                dependencies.networkApi.campaigns().also { listener?.uxFbOnReady() }.firstOrNull { it.campaignInfo.targets(event, attributes.getValuesMap()) }
            } catch (e: Exception) {
                // A failed load is logged and then handled like a load with no match.
                IxreNia.log("Campaigns not loaded: $e")
                null
            }
            // A start is also refused while dialogComponent is set; the listener gets the same
            // no-campaign call in both cases.
            if (campaign == null || campaignManagerHelper.dialogComponent != null) {
                IxreNia.log("No campaign to start for $event")
                listener?.uxFbNoCampaignToStart(invocationId, event)
                return@launch
            }
            // The setting is in seconds: a value of 3 waits 3000 ms. The coroutine suspends, so
            // the main thread keeps running.
            delay(settings.startGlobalDelayTimer * 1000L)
            // Primed before the show, so the callbacks for this campaign carry this start's id and
            // event.
            val results = campaignResultListener
            results.invocationId = invocationId
            results.eventName = event
            current = campaign.campaignInfo
            val params = LinkedHashMap<String, String>()
            // Every attribute value becomes its toString form, and insertion order is kept.
            attributes.getValuesMap().forEach { (name, value) -> params[name] = value.toString() }
            val screen = activities.currentActivity()?.javaClass?.simpleName.orEmpty()
            // Invoked with this coroutine's scope; the following lines read dialogComponent as the
            // show left it.
            CampaignShowCoroutine(this@CampaignManager, screen, campaign, params, event).invoke(this)
            campaignManagerHelper.presenter.session = campaignManagerHelper.dialogComponent
            // Nothing was shown, so the campaign is cleared and reported as not started.
            if (campaignManagerHelper.dialogComponent == null) {
                current = null
                listener?.uxFbNoCampaignToStart(invocationId, event)
            }
        }
        return invocationId
    }

    /** Closes the campaign on screen, as the user would. */
    fun stop() {
        (campaignManagerHelper.dialogComponent?.f as E9.e_2?)?.b?.cancel()
    }

    /** The campaign has left the screen: its results are sent, and the listener told. */
    internal fun onCampaignEnded(info: CampaignInfo, results: CampaignPagesResult, finished: Boolean, page: Int) {
        // Cleared first, so a new start is no longer refused.
        campaignManagerHelper.dialogComponent = null
        current = null
        // A campaign with no answered pages sends nothing.
        if (results.pages.isNotEmpty()) submit(results)
        if (finished) campaignResultListener.onCampaignFinished(info) else campaignResultListener.onCampaignTerminated(info, page)
    }

    /**
     * Returns the launched Job; a failure is only logged and not rethrown.
     */
    private fun submit(results: CampaignPagesResult) = dependencies.coroutineScope.launch {
        try {
            val answer = dependencies.queueManager.submit(results)
            IxreNia.log("Answers of campaign ${results.campaignId} sent: ${answer.answerId}")
        } catch (e: Exception) {
            IxreNia.log("Answers of campaign ${results.campaignId} not sent: $e")
        }
    }

    /** Posts the visit of a shown campaign. */
    fun postVisit(campaignId: Int) {
        // Both outcomes are only logged; the subscription handle is not kept.
        dependencies.networkApi.visit(campaignId)
            .subscribe({ IxreNia.log("Visit of campaign $campaignId posted") }, { IxreNia.log("Visit of campaign $campaignId not posted: $it") })
    }
}

/** Whether the campaign is the one for [event] with these attributes: its trigger, then each attribute rule. */
internal fun CampaignInfo.targets(event: String, attributes: Map<String, Any>): Boolean =
    targeting.trigger?.value == event && targeting.rules.all { it.passes(attributes[it.name]) }

/**
 * A missing attribute always fails. EQUAL compares the string form with the first value. CONTAIN
 * checks that the string form contains the first value. LIST checks membership. NUMBER_RANGE needs
 * a Number between values[0] and values[1] inclusive, so 5 passes a range of 1 to 5.
 */
private fun AttributeCondition.passes(value: Any?): Boolean {
    if (value == null) return false
    // A fresh formatter for each call; days parse to midnight in the default time zone.
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return when (rule) {
        AttributeRule.EQUAL -> value.toString() == values.firstOrNull()
        AttributeRule.CONTAIN -> values.firstOrNull()?.let { value.toString().contains(it) } == true
        AttributeRule.LIST -> value.toString() in values
        AttributeRule.NUMBER_RANGE -> (value as? Number)?.toDouble()?.let { it >= values[0].toDouble() && it <= values[1].toDouble() } == true
        // The end check drops the Date's time, so a Date late on the end day still passes. The
        // start check compares the full instant with the start day's midnight.
        AttributeRule.DATE_RANGE -> (value as? Date)?.let { !it.before(day.parse(values[0])) && !day.parse(day.format(it)).after(day.parse(values[1])) } == true
    }
}
