// Stand-in for OkHttp's Request.Builder under the name the library copy request/Request.kt uses
// (OkHttp keeps these fields internal): the parts of a request, to be changed before one is built.
// The callers don't tell what the flag is for; it is kept as given.
package builder

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.RequestBody

class Builder(val flag: Boolean) {
    var url: HttpUrl? = null
    var method = "GET"
    var headers = Headers.Builder()
    var body: RequestBody? = null
    var tags: MutableMap<Class<*>, Any> = LinkedHashMap()
}
