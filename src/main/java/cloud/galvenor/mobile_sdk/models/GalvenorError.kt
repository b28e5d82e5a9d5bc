/*
 * Describes a failed SDK call; the cause of Unknown may be null.
 */
package cloud.galvenor.mobile_sdk.models

/** What went wrong in a call into the push SDK. */
sealed class GalvenorError(val cause: Throwable?) {
    class Unknown(cause: Throwable? = null) : GalvenorError(cause)
}
