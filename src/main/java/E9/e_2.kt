/*
 * Builds a shown campaign's pieces from a in declaration order: info, pages and results from their
 * providers, a disposable set and a main-dispatcher scope with a supervisor job, then the
 * presenter that needs them, the dialog that needs the presenter, and the component that needs the
 * dialog; init then gives the component to the manager's result listener. Every page result is
 * appended to results before onNavigate decides whether to end or move on.
 */
package E9

import app.feedback.CampaignAdapter
import app.feedback.CampaignManager
import app.feedback.CampaignPresenter
import app.feedback.EventSourceHolder
import app.feedback.FeedbackComponent
import app.feedback.FeedbackDialog
import app.feedback.ScreenArgs
import app.feedback.PageQueue
import app.feedback.PageResultListener
import app.feedback.ShapeStateHolder
import app.feedback.WeakViewRef
import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import feedback.shared.sdk.api.network.entities.PageResult
import feedback.shared.sdk.api.network.entities.PageType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The dialog's part of a shown campaign, made from its session (a): the campaign's pages (d), its
 * presenter, the dialog that shows them (b) over the session's activity, and the screen's graph. It takes the
 * presenter's page results: each goes into the campaign's results; a close result ends the
 * campaign, finished when it was completed (or on its last page), else terminated on that page.
 */
class e_2(@JvmField val a: ShapeStateHolder) : PageResultListener {
    private val info = a.campaignInfo as CampaignInfo
    override val campaignController: CampaignManager = (a.appComponent as di.UxFbAppModule).campaignManager
    @JvmField val d = (a.pagesProvider as ua.d_2).get() as PageQueue
    private val results = (a.pagesResultProvider as ua.d_2).get() as CampaignPagesResult
    private val disposables = CompositeDisposable()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val activityRef = a.activityHelperProvider.get() as WeakViewRef

    @Suppress("UNCHECKED_CAST")
    @JvmField val presenter = CampaignPresenter(
        info, d, this, disposables, activityRef,
        (a.sessionInstance as ua.c_2).get() as Map<String, String>,
        (a.paramsInstance as ua.c_2).get() as MutableMap<String, String>,
        scope,
    )
    /**
     * ref.get()!! throws if the activity is gone by the time the campaign is built.
     */
    @JvmField val b = FeedbackDialog(activityRef.ref.get()!!, CampaignAdapter(info), presenter).also { it.setPages(d.pages) }
    /** The graph of the campaign's screen (FeedbackComponent), made from the SDK's services and this session. */
    @JvmField val component = di.UxFbComponentHolder.uxFbComponent.let { sdk ->
        FeedbackComponent(sdk.services, a, bindings.ModuleFactory(sdk.module, 5), EventSourceHolder(b), ScreenArgs(info, CampaignAdapter(info).layoutType))
    }
    /**
     * Set by onComplete; a later close result then counts as finished even on a page that is not
     * the last.
     */
    private var completed = false

    init {
        campaignController.campaignResultListener.component = component
    }

    val feedbackDialog: FeedbackDialog get() = b
    val campaignPages: PageQueue get() = d

    override fun onNavigate(pageId: String, result: PageResult) {
        results.pages += result
        when {
            // Example: a close result on a non-LAST page before onComplete ends the campaign as
            // terminated, reporting currentIndex + 1 as the page count.
            result.close == 1 -> end(completed || d.currentPage.type == PageType.LAST)
            // moveTo false, no such page to go to, ends the campaign as finished.
            d.moveTo(pageId) -> b.setProgress(d.currentIndex)
            else -> end(true)
        }
    }

    override fun onComplete() {
        completed = true
        // The presenter's finishing result (fill status 1) ends the campaign through onNavigate.
        presenter.onStart()
    }

    /** Stops the presenter's work (its timers and coroutines). */
    fun cancel() {
        disposables.dispose()
        scope.cancel()
    }

    private fun end(finished: Boolean) {
        // Dismisses first, then stops timers and coroutines, and only then tells the manager,
        // whose results already hold this last page result.
        b.dismissOnly()
        cancel()
        campaignController.onCampaignEnded(info, results, finished, d.currentIndex + 1)
    }
}
