// Stand-in for Coil's ExifInterfaceInputStream under the name the merged code uses: reports a
// large available() so ExifInterface reads the stream as a whole.
package wrappers

import java.io.FilterInputStream
import java.io.InputStream

class ExifStreamWrapper(stream: InputStream) : FilterInputStream(stream) {
    override fun available(): Int = 1 shl 30
}
