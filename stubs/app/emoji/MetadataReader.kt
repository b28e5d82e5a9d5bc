// Stand-in for merged library code that app/tasks2/TaskRunnable names (emoji2's font metadata reader): reads the
// metadata table of a mapped font file (here its size, as nothing renders emoji).
package app.emoji

import java.nio.ByteBuffer

object MetadataReader {
    @JvmStatic
    fun read(buffer: ByteBuffer): Any = buffer.remaining()
}
