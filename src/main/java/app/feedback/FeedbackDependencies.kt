/*
 * Groups the network, queue, event logging and coroutine scope objects used by feedback code.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope

class FeedbackDependencies(
    val networkApi: NetworkApi,
    val queueManager: QueueManager,
    val logEvents: LogEvents,
    val coroutineScope: CoroutineScope
)
