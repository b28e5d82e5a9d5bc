// Stand-in for a library download's state under the names the merged code uses (app/ui/CallbackAdapter
// mode 28 and else): the connection opened lazily, the state an error is published to, and the
// result of a finished download (its file, with the scope's context).
package app.store

import java.io.Closeable
import java.io.File
import kotlin.coroutines.CoroutineContext

class ProgressHolder(@JvmField val connection: Lazy<Closeable>, @JvmField val state: StateUpdater)

class StateUpdater {
    @Volatile
    var value: Any? = null

    fun update(value: Any?) {
        this.value = value
    }
}

class ErrorState(@JvmField val error: Throwable)

class FileResult(@JvmField val context: CoroutineContext, @JvmField val file: File)
