/*
 * Builds interactors from the given providers, choosing what to build by kind.
 */
package interactors

import app.feedback.CampaignManager
import app.feedback.FeedbackRepository
import app.feedback.NetworkApi

/**
 * The SDK's interactors: kind 2 (from the preferences, campaigns, session, config, tracking,
 * dispatcher, repository and clock) the campaign manager; kind 1 (the screen's parts) the
 * screen's event source, its coroutine scope.
 */
class InteractorFactory(
    private val a: inject.Provider?, private val b: inject.Provider?, private val c: inject.Provider?,
    private val d: inject.Provider?, private val e: inject.Provider?, private val f: inject.Provider?,
    private val g: inject.Provider?, private val h: inject.Provider?, private val kind: Int,
) : inject.Provider {
    /**
     * Kind 2 makes a CampaignManager from g's repository context and b's network api; g and b must
     * be set or !! throws, and a wrong type throws ClassCastException. Any other kind returns what
     * h supplies.
     */
    override fun get(): Any? = when (kind) {
        2 -> CampaignManager((g!!.get() as FeedbackRepository).context, b!!.get() as NetworkApi)
        else -> h!!.get()
    }
}
