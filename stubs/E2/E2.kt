// Stand-in for media3's load-error types under the short names the merged code uses: j_2 the
// load error info (c the error, b the error count), i a fallback selection, o_2 an unexpected
// loader error.
package E2

import java.io.IOException

class j_2(@JvmField val c: Any?, @JvmField val b: Int)

class i(@JvmField val type: Int, @JvmField val exclusionDurationMs: Long)

class o_2(message: String?) : IOException(message)
