// Stand-in for Firebase transport's persist step under the name the merged code uses: kind 2
// stores the event in the scheduler's event store.
package runnables

import eventstore.EventStore
import scheduling.EventScheduler
import transport.TransportEvent
import transport.TransportTarget

class PersistEventTask(
    private val scheduler: EventScheduler,
    private val target: TransportTarget,
    private val event: TransportEvent,
    private val kind: Int,
) : Runnable {
    /**
     * Stores the event directly, outside any critical section, and schedules no upload; Firebase's
     * DefaultScheduler persists inside guard.runCriticalSection and then schedules the upload.
     */
    override fun run() = (scheduler.guard as EventStore).persist(target, event)
}
