/*
 * Supplies the feedback screen's objects through inject.Provider. Each factory keeps the providers
 * it was built with and answers get() by reading one of them, and some factories choose which one
 * by kind. ScreenViews adds a default-state provider and the field body composable.
 */
package screens

import android.content.Context
import app.feedback.FeedbackRepository

/** What loads the campaign's pictures: the SDK's context. */
class ImageFactory(private val module: modules.FeedbackModule, private val context: inject.Provider?, private val repository: inject.Provider?) : inject.Provider {
    /**
     * The context provider must be set and must give a Context, or the !! or the cast throws. The
     * module and the repository are never read.
     */
    override fun get(): Any = context!!.get() as Context
}

/** The campaigns' repository (kind 2): the source of campaigns. */
class RepositoryFactory(
    private val api: inject.Provider?, private val campaigns: inject.Provider?, private val preferences: inject.Provider?,
    private val clock: inject.Provider?, private val kind: Int,
) : inject.Provider {
    override fun get(): Any? = campaigns!!.get()
}

/** The screen's graph (kind 2): the SDK's repository. */
class ScreenFactory(private val kind: Int, private val tracker: inject.Provider?, private val repository: inject.Provider?) : inject.Provider {
    /**
     * The cast checks that repository gives a FeedbackRepository, so a wrong binding fails here
     * with a ClassCastException.
     */
    override fun get(): Any = repository!!.get() as FeedbackRepository
}

/** The screen's state (kind 4: what its field header state gives; kind 3: the tracker). */
class ScreenStateFactory(private val kind: Int, private val tracker: inject.Provider?, private val source: inject.Provider?) : inject.Provider {
    /**
     * Only kind 3 reads tracker; every other kind reads source.
     */
    override fun get(): Any? = if (kind == 3) tracker!!.get() else source!!.get()
}

/** The screen's view state (kind 4): the SDK's repository. */
class ViewStateFactory(private val kind: Int, private val tracker: inject.Provider?, private val repository: inject.Provider?) : inject.Provider {
    override fun get(): Any? = repository!!.get()
}

object ScreenViews {
    /** The screen's state before a campaign is on it: none. */
    @JvmField
    val defaultState: inject.Provider = object : inject.Provider {
        // Returns null for every caller.
        override fun get(): Any? = null
    }

    /** The body of a field view: its control, which calls onValue with what the user gives (draws nothing here). */
    @JvmStatic
    fun body(onValue: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {}
}
