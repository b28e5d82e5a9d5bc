/*
 * Extends the standard message codec with two custom types, ToggleMessage and SecureStateMessage.
 * Each is sent as its type byte followed by a one-element list holding its boolean.
 */
package unnamed

import util.ListUtils
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class ToggleMessageCodec : StandardMessageCodec() {

    override fun readValueOfType(type: Byte, byteBuffer: ByteBuffer): Any? {
        // Type bytes arrive signed, so -127 and -126 match the values 129 and 130 written in
        // writeValue. A payload that is not a list yields null.
        return when (type) {
            (-126).toByte() -> (readValue(byteBuffer) as? List<*>)?.let {
                SecureStateMessage(
                    it[0] as Boolean?
                )
            }

            (-127).toByte() -> (readValue(byteBuffer) as? List<*>)?.let {
                ToggleMessage(
                    it[0] as Boolean?
                )
            }

            else -> super.readValueOfType(type, byteBuffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is ToggleMessage -> {
                stream.write(129)
                writeValue(stream, ListUtils.listOf(value.enable))
            }

            is SecureStateMessage -> {
                stream.write(130)
                writeValue(stream, ListUtils.listOf(value.enabled))
            }

            else -> super.writeValue(stream, value)
        }
    }
}
