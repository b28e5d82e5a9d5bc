package app.feedback

import app.feedback.SourceHolderAlt
import com.google.crypto.tink.internal.s_2

/**
 * session stays null until assigned, and pendingText starts empty.
 */
class FeedbackPresenter(feedbackActivityHelper: ActivityHelper) {
    var session: s_2? = null

    val helper: ActivityHelper = feedbackActivityHelper

    val observer = SourceHolderAlt(this, 15)

    var pendingText = ""

    val debouncer = UxFbWrapper(this)

    /** The shown campaign's component, under the name TaskRunnable reads it by. */
    val feedbackDisplayer: s_2?
        get() = session

    val activityProvider: ActivityHelper
        get() = helper
}
