package app.feedback

import ru.ixrenia.pub.sdk.UxFbOnLogListener

/**
 * Передаёт сообщения лога слушателю, если он задан.
 */
class LogListenerHolder(
    @JvmField var listener: UxFbOnLogListener?
 ) {
 /**
  * Drops the message when no listener is set.
  */
 fun emitLog(message: String) {
 listener?.uxFbOnLog(message)
 }
}
