/*
 * Folds one int into a running hash code.
 */
package hashing

/** One step of a field-by-field hash code: result * multiplier + the value's hash. */
object HashUtils {
    @JvmStatic
    fun combine(value: Int, result: Int, multiplier: Int): Int = (result + Integer.hashCode(value)) * multiplier
}
