// Stand-in for media3's Loader types under the names the merged code (ixrenia/UxFbWrapper) uses:
// LoadTask a loadable, LoadCallback told how a load ended, LoadErrorAction what to do after an
// error (TaskLoader.FINISH: don't retry).
package E2

import java.io.IOException

interface LoadTask

class LoadErrorAction(@JvmField val type: Int)

object TaskLoader {
    @JvmField
    val FINISH = LoadErrorAction(2)
}

interface LoadCallback {
    fun onLoadCompleted(task: LoadTask, startTimeMs: Long, durationMs: Long)

    fun onLoadCanceled(task: LoadTask, startTimeMs: Long, durationMs: Long, released: Boolean)

    fun onLoadError(task: LoadTask, startTimeMs: Long, durationMs: Long, error: IOException, errorCount: Int): LoadErrorAction
}
