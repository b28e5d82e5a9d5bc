// Stand-in for merged library code that app/tasks2/TaskRunnable names (a media player's session progress updater).
package app.playback

import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat

interface Player {
    fun isPlaying(): Boolean

    fun currentPosition(): Long
}

class PlaybackController(@JvmField var player: Player?, @JvmField var mediaSession: MediaSessionCompat?) {
    @JvmField var handler: Handler? = null
    @JvmField var progressTask: Runnable? = null
}
