// Stand-in for merged library code that app/tasks2/TaskRunnable names (emoji2's file mapping): maps the file a
// content uri names, or gives null when it can't be opened.
package work.info

import android.content.Context
import android.net.Uri
import java.nio.ByteBuffer

object BufferLoader {
    /**
     * Reads the bytes into a heap buffer instead of memory-mapping the file as emoji2 does.
     */
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? =
        runCatching { context.contentResolver.openInputStream(uri)?.use { ByteBuffer.wrap(it.readBytes()) } }.getOrNull()
}
