/*
 * Runs configuration fetching and in-app filtering concurrently, writing their results into
 * caller-supplied Ref holders that the caller reads after this suspend function returns.
 */
package app.inapp.filter

import app.inapp.domain.InAppRepository
import app.ui.handlers.PrefetchHandler
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

internal suspend fun CoroutineScope.inAppPrefetch(
    config: Ref.ObjectRef<ConfigurationResponse?>,
    repository: InAppRepository,
    inApp: InApp,
    limiter: Ref.ObjectRef<JobStorageLimiter?>,
    respond: InAppAction,

    filterStorage: Ref.BooleanRef,
    handler: Ref.BooleanRef,
) {
    // Its result goes into config rather than into the Deferred's own value.
    val configFetchJob = async(start = CoroutineStart.LAZY) {
        config.element = repository.fetchConfiguration(inApp, limiter)
    }

    val filterRepositoryJob = async(start = CoroutineStart.LAZY) {
        // markAsSeen runs only for allowed in-apps; otherwise handler keeps whatever value it held
        // before.
        filterStorage.element = respond.isAllowed(inApp, repository)
        if (filterStorage.element) {
            handler.element = repository.markAsSeen(inApp)
        }
    }

    // Attached before either job starts, so it observes the filter job's completion.
    filterRepositoryJob.invokeOnCompletion(
        PrefetchHandler(
            configFetchJob,
            filterStorage,
            filterRepositoryJob,
            9
        )
    )

    // Both jobs are created lazily so they start together and are awaited as a group
    val jobs = listOf(configFetchJob, filterRepositoryJob)

    jobs.forEach { it.start() }

    // Suspends until both jobs finish, so their writes to the Ref holders are done when this
    // returns.
    jobs.joinAll()
}
