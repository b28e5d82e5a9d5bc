/*
 * Shared state between CampaignManager, which sets and clears dialogComponent, and
 * ActivityProvider, which reads dialogComponent when an activity is destroyed. The presenter is
 * built over the same activity helper.
 */
package app.feedback

/**
 * What the campaign manager keeps of the campaign on screen: the activity tracker, the trigger
 * value it was started for, its component (dialogComponent, null while none is shown) and the
 * presenter that shows it again over a new activity.
 */
class CampaignManagerHelper(@JvmField val activityProvider: ActivityHelper) {
    var triggerValue = ""
    var dialogComponent: com.google.crypto.tink.internal.s_2? = null
    var displayState = 0
    /** Shows the campaign again over a new activity (TaskRunnable kind 2); its session is the shown component. */
    @JvmField val presenter = FeedbackPresenter(activityProvider)
}
