/*
 * Nullable message types exchanged with Dart, and the host interface that receives a
 * ToggleMessage.
 */
package unnamed

/** Dart's request to keep the screen on (true) or let it go off (false). */
data class ToggleMessage(val enable: Boolean?)

/** Whether the keep-screen-on window flag is set. */
data class SecureStateMessage(val enabled: Boolean?)

/** Sets the keep-screen-on state. */
interface ToggleHost {
    fun toggle(message: ToggleMessage)
}
