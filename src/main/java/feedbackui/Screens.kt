/*
 * Declares the state types of the campaign's dialog and secondary screens, and the screenshot
 * overlay's entry point, whose body emits nothing.
 */
package feedbackui

import app.feedback.ScreenshotTakeCallbacks

/** The state of a campaign's dialog content (dialogs.DialogContent). */
class DialogState

/** The state of the secondary screen (feedbackscreens.SecondaryStateScreen). */
class SecondaryState

/**
 * The overlay a screenshot is taken through, over the host screen: its take and dismiss buttons
 * and the end of its flash call [callbacks]; [state] is what it shows. The renderer stand-in draws
 * it as nothing.
 */
fun ScreenshotTakeScreen(callbacks: ScreenshotTakeCallbacks, state: bc.K_2, composer: O.m_2, changed: Int) {}

/** Content lambdas of the feedback screens by kind (4: a context menu's items with their padding); nothing is drawn here. */
class ContentComposeLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?, Any?) -> Any? {
    /**
     * Returns Unit whatever kind, first and second hold, so invoking the lambda emits no content.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
