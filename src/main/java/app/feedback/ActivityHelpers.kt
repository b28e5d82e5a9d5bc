/*
 * Aliases that let other code name the activity holder differently, plus a getter that unwraps it:
 * getActivity gives null unless the helper is an ActivityProvider whose activity is still alive.
 */
package app.feedback

/** The activity holder under the names the screenshot and dialog code reads it by. */
typealias FeedbackActivityHelper = ActivityProvider

typealias DefaultActivityHelper = ActivityProvider

/** The activity the holder follows, if any. */
fun ActivityHelper.getActivity(): android.app.Activity? = (this as? ActivityProvider)?.activityRef?.get()

/** The instance a Dagger instance factory holds, as FieldImageLaunchAction reads it. */
val ua.c_2.a: Any?
    get() = instance
