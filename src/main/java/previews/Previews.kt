/*
 * Groups empty composable preview entries for buttons, dialogs and fields; each takes only
 * Compose's composer and changed bits.
 */
package previews

import androidx.compose.runtime.Composer

/** Design-time previews of the feedback screens (nothing is shown at run time). */
object ButtonPreviews {
    @JvmStatic
    fun ButtonPreview(composer: Composer, changed: Int) {}
}

object DialogPreviews {
    @JvmStatic
    fun DialogPreview(composer: Composer, changed: Int) {}
}

object FieldPreviews {
    @JvmStatic
    fun FieldPreview(composer: Composer, changed: Int) {}

    /**
     * The same field preview, in its error state.
     */
    @JvmStatic
    fun FieldErrorPreview(composer: Composer, changed: Int) {}
}
