/*
 * Formats an int as a hash and eight uppercase hex digits; 0xFF112233 gives "#FF112233".
 */
package util

/** Writes a colour int as "#AARRGGBB". */
object ColorHexFormatter {
    @JvmStatic
    fun toHex(color: Int): String = String.format("#%08X", color)
}
