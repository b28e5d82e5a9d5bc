// Stand-in for Flutter's StandardMethodCodec: method calls and reply envelopes in a message codec.
package io.flutter.plugin.common

import java.nio.ByteBuffer

class StandardMethodCodec(val messageCodec: StandardMessageCodec = StandardMessageCodec.INSTANCE) : MethodCodec {

    /**
     * Flutter writes the name and arguments as two consecutive values, and an envelope as a status
     * byte followed by its values. Here each is wrapped in a single list, so the bytes differ.
     */
    override fun encodeMethodCall(methodCall: MethodCall): ByteBuffer =
        messageCodec.encodeMessage(listOf(methodCall.method, methodCall.arguments))!!

    override fun decodeMethodCall(methodCall: ByteBuffer): MethodCall {
        val parts = messageCodec.decodeMessage(methodCall) as List<*>
        return MethodCall(parts[0] as String, parts[1])
    }

    override fun encodeSuccessEnvelope(result: Any?): ByteBuffer = messageCodec.encodeMessage(listOf(0, result))!!

    override fun encodeErrorEnvelope(errorCode: String, errorMessage: String?, errorDetails: Any?): ByteBuffer =
        messageCodec.encodeMessage(listOf(1, errorCode, errorMessage, errorDetails))!!

    override fun decodeEnvelope(envelope: ByteBuffer): Any? {
        val parts = messageCodec.decodeMessage(envelope) as List<*>
        if (parts[0] == 0) return parts[1]
        throw FlutterException(parts[1] as String, parts[2] as String?, parts[3])
    }

    companion object {
        @JvmField
        val INSTANCE = StandardMethodCodec()
    }
}
