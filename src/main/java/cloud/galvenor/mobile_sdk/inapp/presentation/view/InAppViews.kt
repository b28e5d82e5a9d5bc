/*
 * Small holders around a shown in-app message: the layout it is drawn in, its root view, its
 * dismiss timer's job, and a wrapper that takes the view off the screen.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.Job

/** The layout an in-app message is drawn in (id R.id.inAppMessage in its root). */
class InAppConstraintLayout(context: Context) : FrameLayout(context)

/** Holds the root view of a shown in-app message. */
class e_2(@JvmField var f: View?)

/** The dismiss timer of an in-app message; a its running job. */
class t_2(private var job: Job?) {
    fun a(): Job? = job
}

/** A shown in-app message view; o removes it from its parent. */
class d0_2(@JvmField val view: View) {
    /**
     * Does nothing when the view has no parent, or when its parent is not a ViewGroup.
     */
    fun o() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
