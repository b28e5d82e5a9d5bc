/*
 * Invoking it writes value into state, so repeated calls leave the same value.
 */
package app.feedback

/** Chooses value in the state (a tap on a smile of variant 0, 1 or 2). */
class SetStateAction(@JvmField val state: O.e0_2, @JvmField val value: Int, @JvmField val variant: Int) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
