/*
 * Shows a feedback campaign: invoke needs a current activity whose root view is shown, records the
 * trigger value and activity hash, then fills a ShapeStateHolder and a builder with the listener,
 * pages, view reference, logger and dialog. The listener is told the campaign was shown before the
 * pages are set and the dialog shown. The builder is kept on the helper even after a failure, and
 * the action from C4.n_2 runs last.
 */
package app.feedback

import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

class CampaignShowCoroutine(
    @JvmField val manager: CampaignManager,
    @JvmField val screenName: String,
    @JvmField val campaign: Campaign,
    @JvmField val params: Map<*, *>,
    @JvmField val targetingValue: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val owner = manager
        val helper = owner.campaignManagerHelper
        val activityProvider = helper.activityProvider
        val info = campaign.campaignInfo
        val savedSession = owner.session
        val trigger = targetingValue
        val screen = screenName
        // Created before the early returns below but run only at the end, so it never runs when
        // there is no current activity or the root view is hidden.
        val action = C4.n_2(owner, screen, trigger, campaign, 1)
        val current = (activityProvider as ActivityTracker).currentActivity() ?: return
        val rootView = current.window.decorView.rootView
        if (!rootView.isShown) return

        val targeting = info.targeting.trigger
        // A campaign without a trigger stores an empty string.
        helper.triggerValue = targeting?.value.orEmpty()

        val tracker = activityProvider as ActivityTracker
        // Holds 0 when activityRef.get() returns null.
        tracker.activityHash = tracker.activityRef.get()?.hashCode() ?: 0
        val screenRef = tracker.activityRef

        val builder = com.google.crypto.tink.internal.s_2()
        val appComponent = com.bumptech.glide.e_2.d().e
        val module = U8.b_2(6)

        val session = ShapeStateHolder(0)
        session.self = session
        session.appComponent = appComponent
        session.campaignInfo = info
        session.params = params
        session.screenName = screen
        session.moduleProvider = ua.a_2.b(ModuleFactory(module, 0))
        val infoInstance = ua.c_2.a(info)
        session.campaignInfoInstance = infoInstance
        session.pagesProvider = ua.a_2.b(PageQueueFactory(module, infoInstance))
        session.pagesResultProvider = ua.a_2.b(H.u_2(4, module, session.campaignInfoInstance as ua.c_2))
        session.activityHelperProvider = ua.a_2.b(ModuleFactory(module, 1))
        session.sessionInstance = ua.c_2.a(savedSession)
        session.paramsInstance = ua.c_2.a(params)

        builder.a = session

        builder.b = (session.moduleProvider as ua.d_2).get() as gb.a_2
        val campaignPages = (session.pagesProvider as ua.d_2).get() as PageQueue
        val campaignChain = (session.pagesResultProvider as ua.d_2).get() as CampaignPagesResult
        builder.c = appComponent.campaignResultListenerProvider.get() as CampaignResultListener
        builder.d = session.activityHelperProvider.get() as WeakViewRef
        builder.e = appComponent.logEventsProvider.get() as LogEvents

        // Unlike failures inside the try below, a null here throws out of invoke without being
        // logged and without builder.g() running.
        val currentActivity = builder.d as WeakViewRef? ?: uninitialized("currentActivityHelper")
        currentActivity.ref = screenRef
        builder.f = E9.e_2(session)

        try {
            val listener = builder.c as CampaignResultListener? ?: uninitialized("campaignResultListener")
            // Called first, so the listener hears about the campaign even when builder.f is null
            // or showing fails.
            listener.onCampaignShown(info)

            val dialog = builder.f as E9.e_2?
            if (dialog != null) {
                val controller = dialog.b as ProgressController? ?: uninitialized("feedbackDialog")
                val pages = dialog.d as PageQueue? ?: uninitialized("campaignPages")
                controller.setPages(pages.pages)
                val progressController = dialog.b as ProgressController? ?: uninitialized("feedbackDialog")
                progressController.show()
            }
        } catch (error: Exception) {
            // Any exception from the steps above, including a missing listener, pages or dialog,
            // is logged, then builder.g() runs.
            val logEvents = builder.e as LogEvents? ?: uninitialized("mLogEvents")
            logEvents.logError(error)
            builder.g()
        }

        helper.dialogComponent = builder
        tracker.displayState = helper.displayState
        try {
            // Exceptions from the action are swallowed and never leave the coroutine.
            action.invoke()
        } catch (_: Exception) {
            // ignore
        }
    }
}

// Fails the same way as reading an uninitialized lateinit property.
private fun uninitialized(propertyName: String): Nothing {
    Intrinsics.throwUninitializedPropertyAccessException(propertyName)
    throw KotlinNullPointerException()
}
