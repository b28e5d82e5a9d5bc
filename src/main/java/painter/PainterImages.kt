/*
 * Exposes one static composable taking a modifier, an AsyncImagePainter, alignment and content
 * scale, plus Compose's composer and changed bits.
 */
package painter

import androidx.compose.runtime.Composer

/** A picture loaded by Coil's painter (draws nothing here). */
object PainterImages {
    @JvmStatic
    fun PainterImage(modifier: a0.p_2, painter: coil.compose.AsyncImagePainter, alignment: a0.Alignment,
                     contentScale: androidx.compose.ui.layout.ContentScale, composer: Composer, changed: Int) {}
}
