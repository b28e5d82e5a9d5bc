/*
 * Supplies the feedback SDK's base objects by number. Kinds 1, 4 and 5 create a new instance on
 * every call.
 */
package modules

import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import ru.ixrenia.pub.sdk.UxFbSettings

/**
 * What the feedback SDK's graph is made with: 0 the default settings, 1 the UI state (whether a
 * campaign is on screen), 2 the dispatcher of its work, 3 its Rx scheduler, 4 its JSON, 5 its
 * coroutine scope.
 */
class FeedbackModule {
    /**
     * Kinds outside 0 to 5 throw IllegalArgumentException.
     */
    fun provide(kind: Int): Any = when (kind) {
        0 -> UxFbSettings.getDefault()
        // Starts false, meaning no campaign is on screen yet.
        1 -> MutableStateFlow(false)
        2 -> Dispatchers.IO
        3 -> Schedulers.io()
        4 -> Gson()
        // SupervisorJob keeps one failed child from cancelling its siblings, and the scope's work
        // runs on the main thread.
        5 -> CoroutineScope(SupervisorJob() + Dispatchers.Main)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
