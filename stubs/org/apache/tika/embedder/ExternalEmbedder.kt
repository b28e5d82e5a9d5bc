// Stand-in for a stream-copy helper the shrinker put under this name: copies all of input to output.
package org.apache.tika.embedder

import java.io.InputStream
import java.io.OutputStream

object ExternalEmbedder {
    @JvmStatic
    fun a(input: InputStream, output: OutputStream) {
        input.copyTo(output)
    }
}
