/*
 * Small types used while prefetching: a freshly fetched in-app, the semaphore capping concurrent
 * fetches at two by default, and the check that an in-app may still show.
 */
package app.inapp.filter

import app.inapp.domain.InAppRepository
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import kotlinx.coroutines.sync.Semaphore

/** An in-app as its backend gives it when it is about to be shown (its form as it is now). */
class ConfigurationResponse(val inApp: InApp)

/** Limits how many in-app configurations are fetched at once. */
class JobStorageLimiter(permits: Int = 2) {
    val semaphore = Semaphore(permits)
}

/** Tells whether an in-app about to be shown may still be shown. */
interface InAppAction {
    fun isAllowed(inApp: InApp, repository: InAppRepository): Boolean
}
