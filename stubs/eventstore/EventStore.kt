// Stand-in for Firebase transport's event store under the name the merged code uses: keeps the
// events persisted to it, one guarded section at a time.
package eventstore

import synchronization.CriticalSectionGuard
import transport.TransportEvent
import transport.TransportTarget

class EventStore : CriticalSectionGuard {
    val events = ArrayList<Pair<TransportTarget, TransportEvent>>()

    @Synchronized
    override fun runGuarded(task: Runnable) = task.run()

    fun persist(target: TransportTarget, event: TransportEvent) {
        events += target to event
    }
}
