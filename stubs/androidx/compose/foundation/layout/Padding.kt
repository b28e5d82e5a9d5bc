// Stand-in for Compose foundation layout modifiers under the short names the merged utility code
// uses: a_2.f/j padding, d_2.k/a fill max width. Compose's renderer can't run here: the modifiers
// are only chained.
package androidx.compose.foundation.layout

import a0.Element
import a0.p_2

object a_2 {
    /** padding(PaddingValues) */
    @JvmStatic
    fun e(modifier: p_2, padding: A.Q_2): p_2 = modifier.g(Element("padding", listOf(padding)))

    @JvmStatic
    fun f(modifier: p_2, all: Float): p_2 = modifier.g(Element("padding", listOf(all, all, all, all)))

    @JvmStatic
    fun j(modifier: p_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int): p_2 =
        modifier.g(Element("padding", listOf(start, top, end, bottom)))
}

object d_2 {
    /** defaultMinSize(minWidth, minHeight) */
    @JvmStatic
    fun a(modifier: p_2, minWidth: Float, minHeight: Float): p_2 = modifier.g(Element("defaultMinSize", listOf(minWidth, minHeight)))

    @JvmField
    val a = FillElement("fillMaxWidth", 1f)

    @JvmStatic
    fun k(modifier: p_2): p_2 = modifier.g(a)

    /** height(size) */
    @JvmStatic
    fun b(modifier: p_2, size: Float): p_2 = modifier.g(Element("height", listOf(size)))

    /** width(size) */
    @JvmStatic
    fun h(modifier: p_2, size: Float): p_2 = modifier.g(Element("width", listOf(size)))
}

/** A fill modifier: the fraction of the parent's width (or size) it takes. */
class FillElement(@JvmField val direction: String, @JvmField val fraction: Float) : p_2
