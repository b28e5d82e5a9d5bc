package app.feedback

/**
 * What the campaign manager keeps of the campaign on screen: the activity tracker, the trigger
 * value it was started for, its component (dialogComponent, null while none is shown).
 */
class CampaignManagerHelper(@JvmField val activityProvider: ActivityHelper) {
    var triggerValue = ""
    var dialogComponent: com.google.crypto.tink.internal.s_2? = null
    var displayState = 0
}
