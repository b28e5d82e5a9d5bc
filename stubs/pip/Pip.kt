// Stand-in for a video player's picture-in-picture watcher under the names the merged code uses.
package pip

import android.app.Activity
import android.media.session.MediaSession
import android.os.Handler

class PipMonitor {
    @JvmField
    var activity: Activity? = null

    @JvmField
    var handler: Handler? = null

    @JvmField
    var checkTask: Runnable? = null
}

class PlaybackSession {
    @JvmField
    var mediaSession: MediaSession? = null

    var active = false
        private set

    fun setActive(value: Boolean) {
        active = value
        mediaSession?.isActive = value
    }
}
