// Stand-in for Flutter's MethodChannel: calls between the app and Dart over a BinaryMessenger.
package io.flutter.plugin.common

import java.nio.ByteBuffer

class MethodChannel @JvmOverloads constructor(
    private val messenger: BinaryMessenger,
    val name: String,
    val codec: MethodCodec = StandardMethodCodec.INSTANCE,
) {
    init {
        ChannelCodecs.register(messenger, name, codec)
    }

    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    @JvmOverloads
    fun invokeMethod(method: String, arguments: Any?, callback: Result? = null) {
        messenger.send(name, codec.encodeMethodCall(MethodCall(method, arguments)), callback?.let { result ->
            BinaryMessenger.BinaryReply { reply ->
                if (reply == null) {
                    result.notImplemented()
                } else {
                    try {
                        result.success(codec.decodeEnvelope(reply))
                    } catch (e: FlutterException) {
                        result.error(e.code, e.message, e.details)
                    }
                }
            }
        })
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let { IncomingMethodCallHandler(it) })
    }

    private inner class IncomingMethodCallHandler(private val handler: MethodCallHandler) :
        BinaryMessenger.BinaryMessageHandler {
        override fun onMessage(message: ByteBuffer?, reply: BinaryMessenger.BinaryReply) {
            val call = codec.decodeMethodCall(message!!)
            try {
                handler.onMethodCall(call, object : Result {
                    private var done = false

                    private fun answer(envelope: ByteBuffer?) {
                        check(!done) { "Reply already submitted" }
                        done = true
                        reply.reply(envelope)
                    }

                    override fun success(result: Any?) = answer(codec.encodeSuccessEnvelope(result))

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                        answer(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))

                    override fun notImplemented() = answer(null)
                })
            } catch (e: RuntimeException) {
                // Flutter logs the exception and sends the stack trace in its own envelope field
                // with null details, but here the stack trace fills the details slot and nothing
                // is logged.
                reply.reply(codec.encodeErrorEnvelope("error", e.message, e.stackTraceToString()))
            }
        }
    }
}
