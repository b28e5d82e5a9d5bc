// Stand-in for Compose foundation's detectTapGestures (see PointerInputScope): keeps onTap on the
// scope, as no pointer event comes.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Returns at once, while Compose's detector suspends until cancelled.
 */
suspend fun PointerInputScope.detectTapGestures(onTap: ((Offset) -> Unit)? = null) {
    this.onTap = onTap
}
