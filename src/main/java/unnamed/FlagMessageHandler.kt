/*
 * Answers channel messages for a ToggleHost, choosing the action by mode. Mode 0 applies the
 * ToggleMessage taken from the first element of the message list. Any other mode reports whether
 * the current activity's window has the flag tested below set. Each reply is a one-element list on
 * success, or the list from ErrorMapper.wrapError on failure.
 */
package unnamed

import util.ListUtils
import toggle.ActivityToggleHost
import toggle.NoActivityException
import android.app.Activity
import io.flutter.plugin.common.BasicMessageChannel
import errors.ErrorMapper

class FlagMessageHandler(
    val target: ToggleHost,
    val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        var serializedResult: List<Any?>
        when (mode) {
            0 -> {
                val host = target
                val toggleMessage = (message as List<*>)[0] as ToggleMessage
                serializedResult = try {
                    (host as ActivityToggleHost).toggle(toggleMessage)
                    // A list holding only null signals success with no return value.
                    ListUtils.listOf(null)
                } catch (error: Throwable) {
                    ErrorMapper.wrapError(error)
                }
                reply.reply(serializedResult)
            }

            else -> {
                val host = target
                // A null activityHolder or a missing activity throws inside the try, so the caller
                // gets a wrapped error instead of an uncaught exception.
                serializedResult = try {
                    // 128 is the keep-screen-on window flag
                    ListUtils.listOf(
                        SecureStateMessage(
                            ((host as ActivityToggleHost).activityHolder!!.target as Activity?
                                ?: throw NoActivityException()).window.attributes.flags and 128 != 0
                        )
                    )
                } catch (error: Throwable) {
                    ErrorMapper.wrapError(error)
                }
                reply.reply(serializedResult)
            }
        }
    }
}
