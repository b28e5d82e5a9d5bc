/*
 * Wraps suspending SDK calls so that failures are logged and passed to a handler; a is a shared
 * instance.
 */
package cloud.galvenor.mobile_sdk.utils

import kotlin.coroutines.cancellation.CancellationException
import logging.AppScopes
import sdk.AppDispatchers

/** Runs a suspending SDK call; a failure is logged and handed to onError, cancellation goes on. */
class g_2 {
    suspend fun c(block: suspend () -> Unit, onError: (Throwable) -> Any?) {
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being treated as
            // an error.
            throw e
        } catch (e: Throwable) {
            AppScopes.logError("Galvenor caught unhandled error", AppDispatchers, e)
            onError(e)
        }
    }

    companion object {
        @JvmField
        val a = g_2()
    }
}
