// Stand-in for media3's Player and Timeline.Window under the short names the merged code
// (app/feedback/AbstractPlayer, a BasePlayer) uses: H_2 the player commands BasePlayer implements
// (v isPlaying, y/z seek forward/back, d clear the playlist, f seek to the default position, g/q
// next/previous, l a command available, m the window is live), K_2 a window of the timeline.
package b2

interface H_2 {
    fun v(): Boolean

    fun y()

    fun z()

    fun d()

    fun f()

    fun g()

    fun l(command: Int): Boolean

    fun m(): Boolean

    fun q()

    fun pause()

    fun play()
}

/** h dynamic, i seekable, l the default position (us); a whether it is live. */
class K_2 {
    @JvmField
    var h = false

    @JvmField
    var i = false

    @JvmField
    var l = 0L

    @JvmField
    var live = false

    fun a(): Boolean = live
}
