// Stand-in for Flutter's BasicMessageChannel: messages in a codec between the app and Dart.
package io.flutter.plugin.common

class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    val name: String,
    val codec: MessageCodec<T>,
) {
    init {
        ChannelCodecs.register(messenger, name, codec)
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    @JvmOverloads
    fun send(message: T?, callback: Reply<T>? = null) {
        messenger.send(name, codec.encodeMessage(message), callback?.let { cb ->
            BinaryMessenger.BinaryReply { cb.reply(codec.decodeMessage(it)) }
        })
    }

    fun setMessageHandler(handler: MessageHandler<T>?) {
        // Flutter's channel catches a handler's RuntimeException, logs it and replies null, but
        // here the exception goes on to the messenger.
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                h.onMessage(codec.decodeMessage(message)) { reply.reply(codec.encodeMessage(it)) }
            }
        })
    }
}

/** Remembers the codec each channel was opened with, so that a stand-in Dart side can speak it. */
object ChannelCodecs {
    private val codecs = java.util.WeakHashMap<BinaryMessenger, MutableMap<String, Any>>()

    @Synchronized
    fun register(messenger: BinaryMessenger, channel: String, codec: Any) {
        codecs.getOrPut(messenger) { HashMap() }[channel] = codec
    }

    @Synchronized
    fun codecOf(messenger: BinaryMessenger, channel: String): Any? = codecs[messenger]?.get(channel)
}
