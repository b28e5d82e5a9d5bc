// Stand-in for Compose UI's PointerInputScope (ui-android is not on this build): the scope a pointer
// input block runs in; no pointer events come here, so what it waits for is only kept (taps).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Offset

open class PointerInputScope {
    /** What a tap would call (the gesture detectors set it). */
    var onTap: ((Offset) -> Unit)? = null
}
