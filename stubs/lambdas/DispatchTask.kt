// Stand-in for the event-transport library's store lambda that app/tasks2/CampaignLoadTask names:
// kind 18 cleans the store up.
package lambdas

import store.LocalStore

class DispatchTask(val store: LocalStore, val kind: Int) : Runnable {
    override fun run() { if (kind == 18) store.cleanUp() }
}
