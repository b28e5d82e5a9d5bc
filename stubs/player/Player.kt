// Stand-in for media3's ExoPlayer internals under the names the merged code uses: the player's
// listeners and analytics, what they are told, and the decoder statistics.
package player

import android.view.Surface
import app.tasks.PeriodId

class DecoderStats

class ReuseEvaluation

class VideoSizeEvent(@JvmField val size: media.VideoDimensions)

class ListenerSet {
    val sent = ArrayList<Pair<Int, Any?>>()

    /**
     * Only records the flag and event in sent, unlike media3's ListenerSet, which queues the event
     * and delivers it to its listeners.
     */
    fun sendEvent(eventFlag: Int, event: Any?) {
        sent += eventFlag to event
    }
}

class PeriodTracker {
    @JvmField
    var playingPeriod: Any? = null
}

class Analytics {
    @JvmField
    val periodTracker = PeriodTracker()

    val sent = ArrayList<Triple<Long, Int, Any?>>()

    fun currentEventTime(): Long = android.os.SystemClock.elapsedRealtime()

    fun eventTimeFor(period: PeriodId?): Long = currentEventTime()

    fun sendEvent(eventTime: Long, eventFlag: Int, event: Any?) {
        sent += Triple(eventTime, eventFlag, event)
    }
}

class Player {
    @JvmField
    var videoSize: media.VideoDimensions? = null

    @JvmField
    var audioFormat: androidx.media3.common.b_2? = null

    @JvmField
    val listeners = ListenerSet()

    @JvmField
    val analytics = Analytics()

    var videoOutput: Surface? = null
        private set

    fun setVideoOutput(surface: Surface) {
        videoOutput = surface
    }
}

class PlayerListener(@JvmField val player: Player)
