// Stand-in for Compose foundation's background and clickable modifiers (foundation-android is not on
// this build): they are kept with the modifier chain; nothing is drawn or tapped here.
package androidx.compose.foundation

import a0.Element
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Unlike Compose, shape has no RectangleShape default here.
 */
fun Modifier.background(color: Color, shape: Any?): Modifier = g(Element("background", listOf(color, shape)))

fun Modifier.clickable(onClick: () -> Unit): Modifier = g(Element("clickable", listOf(onClick)))
