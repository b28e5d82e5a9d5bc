// Stand-in for Flutter's StandardMessageCodec: a typed binary encoding of null, booleans, numbers,
// strings, byte arrays, lists and maps, open to subclasses for their own types.
package io.flutter.plugin.common

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

open class StandardMessageCodec : MessageCodec<Any?> {

    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val stream = ByteArrayOutputStream()
        writeValue(stream, message)
        return ByteBuffer.allocateDirect(stream.size()).order(ByteOrder.nativeOrder()).put(stream.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        message.order(ByteOrder.nativeOrder())
        message.rewind()
        val value = readValue(message)
        require(!message.hasRemaining()) { "Message corrupted" }
        return value
    }

    protected open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // Flutter's codec also encodes BigInteger and typed int, long and double arrays, but here
        // these reach the IllegalArgumentException branch.
        when (value) {
            null -> stream.write(NULL.toInt())
            true -> stream.write(TRUE.toInt())
            false -> stream.write(FALSE.toInt())
            is Int, is Short, is Byte -> {
                stream.write(INT.toInt())
                writeBytes(stream, ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt((value as Number).toInt()).array())
            }
            is Long -> {
                stream.write(LONG.toInt())
                writeBytes(stream, ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array())
            }
            is Float, is Double -> {
                // Flutter pads the stream with zero bytes to an 8-byte boundary before a double,
                // but here no padding is written, so the bytes differ from Flutter's.
                stream.write(DOUBLE.toInt())
                writeBytes(stream, ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putDouble((value as Number).toDouble()).array())
            }
            is CharSequence -> {
                stream.write(STRING.toInt())
                val bytes = value.toString().toByteArray(Charsets.UTF_8)
                writeSize(stream, bytes.size)
                writeBytes(stream, bytes)
            }
            is ByteArray -> {
                stream.write(BYTE_ARRAY.toInt())
                writeSize(stream, value.size)
                writeBytes(stream, value)
            }
            is List<*> -> {
                stream.write(LIST.toInt())
                writeSize(stream, value.size)
                value.forEach { writeValue(stream, it) }
            }
            is Map<*, *> -> {
                stream.write(MAP.toInt())
                writeSize(stream, value.size)
                value.forEach { (k, v) -> writeValue(stream, k); writeValue(stream, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass}'")
        }
    }

    protected fun readValue(buffer: ByteBuffer): Any? {
        require(buffer.hasRemaining()) { "Message corrupted" }
        return readValueOfType(buffer.get(), buffer)
    }

    protected open fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        NULL -> null
        TRUE -> true
        FALSE -> false
        INT -> buffer.int
        LONG -> buffer.long
        DOUBLE -> buffer.double
        STRING -> String(readBytes(buffer), Charsets.UTF_8)
        BYTE_ARRAY -> readBytes(buffer)
        LIST -> List(readSize(buffer)) { readValue(buffer) }
        MAP -> {
            val size = readSize(buffer)
            val map = HashMap<Any?, Any?>()
            repeat(size) { map[readValue(buffer)] = readValue(buffer) }
            map
        }
        else -> throw IllegalArgumentException("Message corrupted")
    }

    /**
     * Flutter writes a size below 254 in one byte and uses 254 and 255 as markers for 2- and
     * 4-byte sizes. Here every size takes 4 bytes, so the string "hi" encodes as 7 bytes instead
     * of 4.
     */
    private fun writeSize(stream: ByteArrayOutputStream, size: Int) =
        writeBytes(stream, ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(size).array())

    private fun writeBytes(stream: ByteArrayOutputStream, bytes: ByteArray) = stream.write(bytes, 0, bytes.size)

    private fun readSize(buffer: ByteBuffer): Int = buffer.int

    private fun readBytes(buffer: ByteBuffer): ByteArray = ByteArray(readSize(buffer)).also { buffer.get(it) }

    companion object {
        @JvmField
        val INSTANCE = StandardMessageCodec()
        private const val NULL: Byte = 0
        private const val TRUE: Byte = 1
        private const val FALSE: Byte = 2
        private const val INT: Byte = 3
        private const val LONG: Byte = 4
        private const val DOUBLE: Byte = 6
        private const val STRING: Byte = 7
        private const val BYTE_ARRAY: Byte = 8
        private const val LIST: Byte = 12
        private const val MAP: Byte = 13
    }
}
