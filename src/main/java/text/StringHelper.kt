/*
 * Builds the start of a toString from alternating text and numbers: ("Size(w=", 3, ", h=", 4, ")")
 * gives "Size(w=3, h=4)".
 */
package text

/** Starts a StringBuilder with parts of a toString. */
object StringHelper {
    @JvmStatic
    fun builder(first: String, value: Int, second: String, value2: Int, third: String): StringBuilder =
        StringBuilder(first).append(value).append(second).append(value2).append(third)
}
