// Stand-in for merged library code that app/tasks2/TaskRunnable names (a video surface's listeners and their players).
package app.player

import android.view.Surface

interface VideoPlayer {
    fun setVideoSurface(surface: Surface?)
}

class SurfaceListener(@JvmField val player: VideoPlayer)
