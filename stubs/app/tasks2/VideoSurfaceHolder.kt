// Stand-in for merged library code that app/tasks2/TaskRunnable kind 4 names (a video player's
// placeholder surface): the surface, its texture and the listeners whose players use it.
package app.tasks2

import android.graphics.SurfaceTexture
import android.view.Surface
import app.player.SurfaceListener
import java.util.concurrent.CopyOnWriteArrayList

class VideoSurfaceHolder {
    @JvmField var surface: Surface? = null
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField val listeners: Any = CopyOnWriteArrayList<SurfaceListener>()
}
