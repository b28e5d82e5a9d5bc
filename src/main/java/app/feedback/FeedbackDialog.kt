/*
 * Shows a campaign page by page in a platform Dialog. setPages must come before setProgress or
 * show, because both index that list. Each setProgress sends the privacy state once per dialog,
 * tells listeners the page id, rebuilds the page's field states, hands them to the callbacks and
 * then draws them. Attaching and detaching toggle the CampaignAdapter's attached flag, and layout
 * 2 routes touches through a handler tied to this activity.
 */
package app.feedback

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui.handlers.ComposeLambda
import feedback.shared.sdk.api.network.entities.Page

/**
 * The dialog a campaign is shown in, one page at a time ([setProgress]): the page's fields and
 * buttons become field states (FeedbackItemAdapter kinds 1 and 0; the campaign's privacy block
 * kind 2, once) that the presenter ([callbacks]) gets, applies the campaign's transforms to, and
 * is told of by their inputs. Its content is the campaign's screens, which draw nothing here.
 * Cancelling it closes the campaign (the presenter's onStart). It is the screen's event source:
 * each page shown.
 */
class FeedbackDialog(activity: Activity, private val config: ScreenConfig, private val callbacks: FeedbackCallbacks) :
    Dialog(activity), ProgressController, events.EventSource {
    private val listeners = ArrayList<(Any) -> Unit>()
    private var pages: List<Page> = emptyList()
    /**
     * Set by the first setProgress that finds a privacy config, so later pages do not send it
     * again.
     */
    private var privacyGiven = false
    /** The field states of the page on screen: its fields, then its buttons. */
    var fields: List<FieldState> = emptyList()
        private set
    internal var page: Page? = null
        private set
    val pageId: String
        get() = page?.id.orEmpty()

    init {
        (config as? CampaignAdapter)?.parentDialog = java.lang.ref.WeakReference(this)
        // An empty frame as content, so android.R.id.content has a child for the touch handler to
        // attach to.
        setContentView(FrameLayout(context))
        // Cancelling, by back or an outside touch, calls onStart; a plain dismiss does not.
        setOnCancelListener { callbacks.onStart() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setPages(pages: List<*>) {
        // Unchecked: a list of other elements fails only when setProgress reads a Page from it.
        this.pages = pages as List<Page>
    }

    override fun setProgress(i: Int) {
        val privacy = config.getPrivacy()
        if (privacy != null && !privacyGiven) {
            privacyGiven = true
            callbacks.onItems(listOf(state(privacy)))
        }
        // Throws IndexOutOfBoundsException for an index outside the pages set, for example 3 when
        // there are three pages.
        val shown = pages[i]
        page = shown
        // Listeners hear the id before the new fields are built, so fields still holds the
        // previous page at that moment.
        listeners.forEach { it(shown.id) }
        // Fields come first, then buttons: a page with 2 fields and 1 button gives states at 0, 1
        // and 2, with the button last.
        fields = shown.fields.map { state(FeedbackItemAdapter(it, 1)) } + shown.buttons.map { state(FeedbackItemAdapter(it, 0)) }
        callbacks.onItems(fields)
        draw()
    }

    /**
     * Draws the page: through the campaign form's root (its locals around the card of the page's
     * fields, app/ui/handlers/ComposeLambda kind 7) when the config is the campaign's, else field
     * by field.
     */
    private fun draw() {
        // Without a CampaignAdapter, each field is drawn on its own fresh composer.
        val adapter = config as? CampaignAdapter ?: return fields.forEach { FieldViews.draw(it, ComposerImpl()) }
        // Rebuilt from scratch on every draw, from the current page's screenshot fields.
        adapter.attachments.clear()
        fields.forEach { if (it is ScreenshotFieldState) adapter.attachments += it.attachments.getImages() }
        val page = W.g_2(0, true, { composer: Any?, _: Any? -> fields.forEach { FieldViews.draw(it, composer as Composer) } })
        ComposeLambda(7, page, adapter).invoke(ComposerImpl(), 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (config as? CampaignAdapter)?.attached?.value = true
    }

    override fun onDetachedFromWindow() {
        (config as? CampaignAdapter)?.attached?.value = false
        super.onDetachedFromWindow()
    }

    /** Tells [listener] the id of each page shown from now on. */
    override fun listen(listener: (Any) -> Unit) {
        listeners += listener
    }

    /** Shows the dialog, on its first page unless a page was set. */
    override fun show() {
        // A page that is already set keeps showing, so a re-show after dismissOnly returns to the
        // same page.
        if (page == null) setProgress(0)
        super.show()
    }

    private fun state(item: FeedbackState) =
        (if (item.type == SectionType.Screenshot) ScreenshotFieldState(item, context) else FieldViews.create(item)).also { it.callbacks = callbacks }

    /** Takes the dialog off the screen without closing the campaign. */
    fun dismissOnly() {
        setOnCancelListener(null)
        dismiss()
        // Put back, so a later cancel of the re-shown dialog still closes the campaign.
        setOnCancelListener { callbacks.onStart() }
    }

    /**
     * A slide-in campaign (layout 2) hands touches outside its panel to the activity underneath,
     * unless the settings block the host's UI (FeedbackTouchHandler).
     */
    private val touchHandler = FeedbackTouchHandler(ActivityProvider().apply { activityRef = java.lang.ref.WeakReference(activity) },
        PlatformCodeResolver(ru.ixrenia.pub.sdk.IxreNia.getSettings()!!)).also { it.applyWindow(window) }

    override fun dispatchTouchEvent(ev: android.view.MotionEvent): Boolean {
        // Other layouts get the platform's dispatch unchanged.
        if (config.getLayoutType() != 2) return super.dispatchTouchEvent(ev)
        // The panel is the content view the dialog set.
        touchHandler.attachTo(findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0) as? FrameLayout)
        // The platform dispatch is deferred inside the MultiTask, so it runs only if the handler
        // invokes it.
        return touchHandler.dispatchTouch(ev, app.dispatch.MultiTask { super.dispatchTouchEvent(ev) })
    }
}
