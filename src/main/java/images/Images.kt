/*
 * Holds the feedback screens' image composables as static methods; RemoteImage emits nothing.
 */
package images

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** The feedback screens' pictures (the renderer stand-in loads and draws none). */
object Images {
    /** A picture loaded from url, shown with contentScale. */
    @JvmStatic
    fun RemoteImage(url: String, contentDescription: String, modifier: a0.p_2, placeholder: Any?, error: Any?,
                    contentScale: Any?, onClick: Any?, composer: Composer, changed: Int, defaults: Int) {}

    /** A selectable picture section: its content. */
    @JvmStatic
    fun ImageSection(modifier: a0.p_2, selected: Boolean, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        // Invokes the content directly with changed flag 6, so nothing is drawn around it.
        content(composer, 6)
    }
}
