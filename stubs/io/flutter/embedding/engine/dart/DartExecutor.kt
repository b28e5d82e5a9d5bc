// Stand-in for the Flutter engine's DartExecutor: routes channel messages between the app's handlers
// and whoever plays the Dart side (the console, or a test).
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

class DartExecutor : BinaryMessenger {
    private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()

    /** The Dart side: receives what the app sends to Dart. With none, the app's messages get no reply. */
    var dartSide: ((channel: String, message: ByteBuffer?, reply: BinaryMessenger.BinaryReply) -> Unit)? = null

    val binaryMessenger: BinaryMessenger
        get() = this

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
        val reply = BinaryMessenger.BinaryReply { callback?.reply(it) }
        dartSide?.invoke(channel, message?.asReadOnlyBuffer(), reply) ?: reply.reply(null)
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        synchronized(handlers) {
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }
    }

    companion object {
        const val TAG = "DartMessenger"
    }

    fun hasHandler(channel: String): Boolean = synchronized(handlers) { channel in handlers }

    /** A message from Dart to the handler the app set for [channel]; with no handler it gets no answer. */
    fun sendFromDart(channel: String, message: ByteBuffer?, reply: BinaryMessenger.BinaryReply): Boolean {
        // The Flutter engine answers a message for a channel with no handler with an empty reply,
        // but here the reply is never called and false is returned.
        val handler = synchronized(handlers) { handlers[channel] } ?: return false
        try {
            handler.onMessage(message?.asReadOnlyBuffer(), reply)
        } catch (e: Exception) {
            // As the engine does: the handler's uncaught exception is logged and Dart gets an empty reply.
            android.util.Log.e(TAG, "Uncaught exception in binary message listener", e)
            reply.reply(null)
        }
        return true
    }
}
