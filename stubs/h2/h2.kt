// Stand-in for media3's data-source errors under the short names the merged code uses: x_2 an
// invalid HTTP response code (d), u_2 a cleartext-not-permitted error, i a data-source error with a
// reason (a).
package h2

import java.io.IOException

open class i(@JvmField val a: Int, message: String? = null) : IOException(message)

class x_2(@JvmField val d: Int) : i(2004, "Response code: $d")

class u_2 : i(2007)
