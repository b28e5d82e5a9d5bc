/*
 * The contract between the in-app pipeline and whatever shows in-apps: a flow to collect and a
 * call taking the next in-app.
 */
package app.interactor

import app.inapp.Message
import kotlinx.coroutines.flow.Flow

/** The in-app pipeline's events and choices: each emission of messages means an in-app was chosen. */
interface InAppInteractor {
    fun messages(): Flow<Any?>

    /** The next chosen in-app to show, or null when none waits. */
    suspend fun getMessageToPresent(): Message?
}
