/*
 * A single-method interface, so a lambda can supply a bitmap, or null when none loads.
 */
package imageloading

/** Where a picture comes from. */
fun interface ImageSource {
    fun load(): android.graphics.Bitmap?
}
