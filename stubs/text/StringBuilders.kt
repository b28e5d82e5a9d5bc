// Stand-in for the StringBuilder helper the shrinker outlined from data-class toString calls.
package text

object StringBuilders {
    @JvmStatic
    fun finish(sb: StringBuilder, value: Int, close: Char): String = sb.append(value).append(close).toString()
}
