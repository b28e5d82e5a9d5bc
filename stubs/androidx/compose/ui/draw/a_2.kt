// Stand-in for Compose UI's drawBehind modifier under the short name the merged feedback code uses:
// the block is kept with the modifier (nothing is drawn here).
package androidx.compose.ui.draw

import a0.Element
import a0.p_2

object a_2 {
    @JvmStatic
    fun b(modifier: p_2, block: (Any?) -> Unit): p_2 = modifier.g(Element("drawBehind", listOf(block)))
}
