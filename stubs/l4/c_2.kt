// Stand-in for library helpers the shrinker merged into l4.c_2: t (Compose text) maps a weight and
// style to a Typeface style; v and n (androidx.core's TypefaceCompatUtil) give a temporary font
// file and copy a font resource into it; a (kotlinx's Channel) makes a drag-event channel and j
// (Compose's VelocityTracker) adds a pointer's position.
package l4

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import java.io.File

object c_2 {
    /** A title text of the feedback SDK (its composable under this name); draws nothing here. */
    @JvmStatic
    fun f(text: String, composer: androidx.compose.runtime.Composer, changed: Int) {}

    /** A field control of the feedback SDK (its composable under this name): calls onValue with what the user gives; draws nothing here. */
    @JvmStatic
    fun d(onValue: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {}

    @JvmStatic
    fun t(weight: N0.l_2, style: Int): Int {
        val bold = weight.a >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }

    @JvmStatic
    fun v(context: Context): File? = try {
        File.createTempFile(".font", null, context.cacheDir)
    } catch (e: java.io.IOException) {
        null
    }

    @JvmStatic
    fun n(file: File, resources: Resources, id: Int): Boolean = try {
        resources.openRawResource(id).use { input -> file.outputStream().use { input.copyTo(it) } }
        true
    } catch (e: Exception) {
        false
    }

    /** Channel(capacity) of drag events (app/feedback/ComposableLambda's last kind). */
    @JvmStatic
    fun a(capacity: Int, kind: Int, onUndelivered: Any?): y.DragEvents = y.DragEvents(capacity)

    /** Adds a pointer change to a velocity tracker. */
    @JvmStatic
    fun j(tracker: u0.c_2, change: t0.r_2) {
        tracker.positions += change.c
    }
}
