/*
 * Empties a locked backlog before each submission. Pending items are taken out under the lock,
 * sent again one at a time and put back if they fail. The new answers are then posted, and an
 * UnsentException adds its data to the backlog.
 */
package app.feedback

import feedback.shared.sdk.api.network.entities.Answer
import feedback.shared.sdk.api.network.entities.CampaignPagesResult

/**
 * Keeps the answers that could not be sent (QueueData with the body that was to go), and sends
 * them again before the next answers go out.
 */
class QueueManager(private val api: NetworkApi) {
    private val pending = ArrayList<QueueData>()

    /** Sends what is kept, then [results]; what fails is kept. Gives the service's answer to [results]. */
    suspend fun submit(results: CampaignPagesResult): Answer {
        // The backlog is copied and cleared under the lock, so the sends happen without holding it
        // and a concurrent submit cannot send the same items again.
        for (data in synchronized(pending) { pending.toList().also { pending.clear() } }) {
            try {
                api.resend(data)
            } catch (e: Exception) {
                synchronized(pending) { pending += data }
            }
        }
        // Only UnsentException adds to the backlog; any other failure propagates without being
        // kept.
        try {
            return api.answers(results)
        } catch (e: NetworkApi.UnsentException) {
            synchronized(pending) { pending += e.data }
            throw e
        }
    }
}
