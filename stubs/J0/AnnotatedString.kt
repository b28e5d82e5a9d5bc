// Stand-in for Compose ui-text's AnnotatedString types under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kinds 4, 7, 15, 22): F_2 SpanStyle (its c merges another over it),
// w_2 ParagraphStyle, d_2 a styled range being built (item, start, end, tag), e_2 the builder (a its
// text, b its styles, c the open ones; c(index) closes one, a(style, start, end) adds one), f_2 a
// range (a item, b start, c end), h_2 an AnnotatedString (b the ranges of a tag over start..end),
// o_2 a link's styles (a() them), N_2 TextRange helpers (b collapsed, c end).
package J0

import androidx.compose.ui.text.SpanStyle

typealias F_2 = SpanStyle

class w_2(
    @JvmField val textAlign: Int,
    @JvmField val textDirection: Int,
    @JvmField val lineHeight: Long,
    @JvmField val textIndent: Any?,
    @JvmField val platformStyle: Any?,
    @JvmField val lineHeightStyle: Any?,
    @JvmField val lineBreak: Int,
    @JvmField val hyphens: Int,
    @JvmField val textMotion: Any?,
)

class d_2(@JvmField val item: Any?, @JvmField val start: Int, @JvmField var end: Int, @JvmField val tag: String) {
    constructor(item: Any?, start: Int, end: Int, mask: Int) : this(item, start, end, "")
}

class e_2 {
    @JvmField val a = StringBuilder()
    @JvmField val b = ArrayList<d_2>()
    @JvmField val c = ArrayList<d_2>()

    /** Closes the open style at index: it ends where the text ends now. */
    fun c(index: Int) {
        // Only this one range is closed, found by its place among all added ranges, whereas the
        // library's pop(index) ends every style pushed from that index on.
        val range = b[index]
        range.end = a.length
        c.remove(range)
    }

    fun a(style: F_2, start: Int, end: Int) {
        b += d_2(style, start, end, "")
    }
}

class f_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val tag: String = "")

class h_2(@JvmField val text: String, @JvmField val ranges: List<f_2>) {
    fun b(start: Int, end: Int, tag: String): List<f_2> = ranges.filter { it.tag == tag && it.b <= end && start <= it.c }
}

class LinkStyles(@JvmField val a: F_2?, @JvmField val b: F_2?, @JvmField val c: F_2?, @JvmField val d: F_2?)

fun interface o_2 {
    fun a(): LinkStyles?
}

object N_2 {
    @JvmStatic
    fun b(range: Long): Boolean = (range shr 32).toInt() == range.toInt()

    @JvmStatic
    fun c(range: Long): Int = range.toInt()
}
