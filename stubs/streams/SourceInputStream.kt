// Stand-in for Coil's source-to-stream adapter under the name the merged code uses.
package streams

import java.io.InputStream
import okio.BufferedSource

class SourceInputStream(private val source: BufferedSource, private val kind: Int) : InputStream() {
    override fun read(): Int = if (source.exhausted()) -1 else source.readByte().toInt() and 0xff

    override fun read(b: ByteArray, off: Int, len: Int): Int = source.read(b, off, len)

    override fun available(): Int = source.buffer.size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

    override fun close() = source.close()
}
