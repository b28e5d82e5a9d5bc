// Stand-in for media3's spherical/texture view surface holder under the name the merged code uses.
package video

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList
import player.PlayerListener

class TextureSurfaceOwner {
    @JvmField
    var surfaceTexture: SurfaceTexture? = null

    @JvmField
    var surface: Surface? = null

    @JvmField
    val listeners = CopyOnWriteArrayList<PlayerListener>()
}
