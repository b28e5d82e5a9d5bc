/*
 * Holds the fixed address that a feedback-service request is sent to, and a returns it.
 */
package e2

/** Where a request to the feedback service goes: a gives its address. */
class o_2(private val url: String) {
    fun a(): String = url
}
