// Stand-in for the StringBuilder helper the shrinker outlined from data-class toString calls.
package builders

object StringBuilders {
    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: String?, close: Char): String = sb.append(value).append(close).toString()
}
