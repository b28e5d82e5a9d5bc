// Stand-in for Compose foundation's BoxScope (foundation-layout is not on this build): the scope of a
// Box's content; matchParentSize is kept with the modifier.
package androidx.compose.foundation.layout

import a0.Element
import androidx.compose.ui.Modifier

interface BoxScope {
    fun Modifier.matchParentSize(): Modifier = g(Element("matchParentSize", emptyList()))
}
