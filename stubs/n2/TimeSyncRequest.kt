// Stand-in for media3's time-sync load under the name the merged code (ixrenia/UxFbWrapper) uses:
// result fails with an error, or complete finishes it.
package n2

import java.util.concurrent.CompletableFuture

class TimeSyncRequest : E2.LoadTask {
    @JvmField
    val result = Result()

    fun complete() {
        result.future.complete(Unit)
    }

    class Result {
        val future = CompletableFuture<Unit>()

        fun setException(error: Throwable) {
            future.completeExceptionally(error)
        }
    }
}
