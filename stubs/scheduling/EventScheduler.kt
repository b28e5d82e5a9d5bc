// Stand-in for Firebase transport's DefaultScheduler under the name the merged code uses: the
// backends by name, the store's guard, and its logger.
package scheduling

import backend.DeliveryBackend
import java.util.logging.Logger
import synchronization.CriticalSectionGuard

class EventScheduler(@JvmField val backendRegistry: Map<String, DeliveryBackend>, @JvmField val guard: CriticalSectionGuard) {
    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
