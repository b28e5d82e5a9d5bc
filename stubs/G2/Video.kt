// Stand-in for media3's video renderer internals under the names the merged code
// (ixrenia/UxFbWrapper) uses: FrameListener hears of rendered and dropped frames, VideoRenderer the
// renderer (its output surface, event dispatcher and dropped-frame count), FirstFrameTask tells
// the listeners of the first rendered frame.
package G2

interface FrameListener {
    fun onFirstFrameRendered()

    fun onFrameDropped()
}

class VideoRenderer {
    @JvmField
    var outputSurface: Any? = null

    @JvmField
    val eventDispatcher = EventDispatcher()

    @JvmField
    var firstFrameReported = false

    @JvmField
    var droppedFrames = 0

    /**
     * Only counts here; media3's renderer also updates its decoder counters and reports drops past
     * a threshold.
     */
    fun countDroppedFrames(dropped: Int, count: Int) {
        droppedFrames += dropped + count
    }

    class EventDispatcher {
        @JvmField
        var handler: Any? = null

        @JvmField
        val listeners = ArrayList<(Any?, Long) -> Unit>()
    }
}

class FirstFrameTask(
    private val dispatcher: VideoRenderer.EventDispatcher,
    private val surface: Any?,
    private val renderTimeMs: Long,
    private val kind: Int,
) : Runnable {
    override fun run() {
        dispatcher.listeners.forEach { it(surface, renderTimeMs) }
    }
}
