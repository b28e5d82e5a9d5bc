// Stand-in for androidx.core's Preconditions under the short name the merged code uses:
// e checks that a value is not negative and gives it back.
package w1

object g_2 {
    @JvmStatic
    fun e(value: Int): Int {
        if (value < 0) throw IllegalArgumentException()
        return value
    }
}
