// Stand-in for the StringBuilder helper the shrinker outlined from data-class toString calls.
package strings

object HashHelper {
    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Int, close: Char): String = sb.append(value).append(close).toString()
}
