// Stand-in for the event-transport library's store internals that app/tasks2/CampaignLoadTask names.
package store

import sync.SyncGuard

/** Removes what has outlived its time. */
fun interface LocalStore {
    fun cleanUp()
}

/** Runs a block under the store's lock. */
open class GuardedStore : SyncGuard {
    @Synchronized
    fun runGuarded(block: Runnable) = block.run()
}
