// Stand-in for emoji2's font-request loader under the short name app/tasks2/TaskRunnable kind 14
// uses: a the context, d its lock, h the listener told of the loaded metadata, c() fetches the
// font (c the font helper), b() cleans up.
package androidx.emoji2.text

import android.content.Context
import android.net.Uri

class q_2(@JvmField val a: Context, private val fetch: () -> FontResult) {
    @JvmField val d = Any()
    @JvmField var h: Listener? = null
    @JvmField var c: Any? = Any()
    var cleaned = false

    fun c(): FontResult = fetch()

    fun b() {
        cleaned = true
    }

    class FontResult(val resultCode: Int, val uri: Uri)

    interface Listener {
        fun onLoaded(metadata: Any)

        fun onFailed(error: Throwable)
    }
}
