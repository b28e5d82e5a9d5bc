// Stand-in for media3's ExoPlayerImpl internals under the short names the merged code
// (app/feedback/AbstractPlayer) uses: A_2 the player, a0_2 the playlist timeline over its media
// holders, F_2.G the period resolved after a removal, and the player's playback info, shuffle order,
// internal player and available commands.
package k2

import android.os.Handler
import android.util.Pair
import android.util.SparseBooleanArray

interface A_2 {
    val host: Any

    /** The media holders of the playlist. */
    val o: MutableList<Any?>
    val F: Int
    val G: Boolean
    var H: Int
    var L: ShuffleOrder
    val u: Long
    val v: Long

    /** The position up to which "previous" goes to the previous window. */
    val w: Long
    val n: Any?
    val u0: PlaybackInfo
    val k: InternalPlayer
    val Y: Commands

    fun o(): a0_2

    fun w(): Int

    /** Whether an ad plays. */
    fun b(): Boolean

    fun B0()

    fun A(): Long

    fun h0(): Long

    fun r(): Boolean

    fun n(): Int

    fun r0(playWhenReady: Boolean)

    fun getPlaybackState(): Int

    fun g0(info: PlaybackInfo): Int

    fun e0(info: PlaybackInfo): Long

    fun f0(info: PlaybackInfo): Long

    fun k0(timeline: a0_2, windowIndex: Int, positionMs: Long): Pair<*, *>

    fun j0(info: PlaybackInfo, timeline: a0_2, periodPosition: Pair<*, *>): PlaybackInfo

    fun z0(info: PlaybackInfo, reason: Int, seek: Boolean, discontinuity: Int, positionUs: Long, oldIndex: Int, repeat: Boolean)
}

/** The timeline (a), the playing period (b.a) and the playback state (e); g gives it with another state. */
class PlaybackInfo(@JvmField val a: a0_2, @JvmField val b: PeriodId, @JvmField val e: Int) {
    fun g(state: Int) = PlaybackInfo(a, b, state)

    class PeriodId(@JvmField val a: Any)
}

/** The shuffle order; c gives it with the range start..end removed. */
class ShuffleOrder(@JvmField val length: Int) {
    fun c(start: Int, end: Int) = ShuffleOrder(length - (end - start))
}

class InternalPlayer(@JvmField val h: HandlerWrapper) {
    class HandlerWrapper(@JvmField val a: Handler)
}

class Commands(@JvmField val a: FlagSet) {
    class FlagSet(@JvmField val a: SparseBooleanArray)
}

/** The playlist as a timeline: one window and one period for each media holder. */
class a0_2(private val holders: List<*>, shuffleOrder: ShuffleOrder) {
    fun p(): Boolean = holders.isEmpty()

    fun o(): Int = holders.size

    /** The next window, or -1; repeat mode 2 wraps around. */
    fun k(index: Int, repeatMode: Int, shuffle: Boolean): Int =
        if (index + 1 < holders.size) index + 1 else if (repeatMode == 2 && holders.isNotEmpty()) 0 else -1

    /** The previous window, or -1; repeat mode 2 wraps around. */
    fun e(index: Int, repeatMode: Int, shuffle: Boolean): Int =
        if (index > 0) index - 1 else if (repeatMode == 2 && holders.isNotEmpty()) holders.size - 1 else -1

    /**
     * Returns the given window unfilled, where media3's timeline fills it with that window's data.
     */
    fun m(index: Int, window: b2.K_2, defaultPositionProjectionUs: Long): b2.K_2 = window

    fun b(uid: Any?): Int = holders.indexOf(uid)

    fun i(window: b2.K_2, period: Any?, index: Int, positionUs: Long): Pair<Any?, Long> = Pair(holders[index], positionUs)
}

object F_2 {
    /** The window after the removed period [uid] in the new timeline, or -1. */
    @JvmStatic
    fun G(window: b2.K_2, period: Any?, repeatMode: Int, shuffle: Boolean, uid: Any?, oldTimeline: a0_2, newTimeline: a0_2): Int {
        var index = oldTimeline.b(uid)
        while (index != -1) {
            index = oldTimeline.k(index, repeatMode, shuffle)
            if (index != -1 && newTimeline.b(oldTimeline.i(window, period, index, 0L).first) != -1) {
                return newTimeline.b(oldTimeline.i(window, period, index, 0L).first)
            }
            if (index == oldTimeline.o() - 1) break
        }
        return -1
    }
}
