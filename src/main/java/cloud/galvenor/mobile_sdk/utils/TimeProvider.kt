/*
 * Both the class and the top-level function read the system wall clock in milliseconds.
 */
package cloud.galvenor.mobile_sdk.utils

/** The SDK's clock. */
class TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}

fun nowMillis(): Long = System.currentTimeMillis()
