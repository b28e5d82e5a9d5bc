// Stand-in for Compose ui-text's TextDecoration and TextOverflow (see ../Text.kt).
package androidx.compose.ui.text.style

class TextDecoration private constructor(@JvmField val mask: Int) {
    operator fun plus(decoration: TextDecoration) = TextDecoration(mask or decoration.mask)

    override fun equals(other: Any?) = other is TextDecoration && other.mask == mask

    override fun hashCode() = mask

    /**
     * Gives bare names, unlike Compose, which prefixes TextDecoration. and lists a combination as
     * TextDecoration[Underline, LineThrough].
     */
    override fun toString() = when (mask) {
        0 -> "None"
        1 -> "Underline"
        2 -> "LineThrough"
        else -> "Underline+LineThrough"
    }

    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}

class TextOverflow private constructor(@JvmField val name: String) {
    override fun toString() = name

    companion object {
        val Clip = TextOverflow("Clip")
        val Ellipsis = TextOverflow("Ellipsis")
        val Visible = TextOverflow("Visible")
    }
}
