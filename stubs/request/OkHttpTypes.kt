// Stand-in for OkHttp's request parts under the names the library copy request/Request.kt uses: they
// are OkHttp's own (served) classes.
package request

typealias HttpUrl = okhttp3.HttpUrl
typealias Headers = okhttp3.Headers
typealias RequestBody = okhttp3.RequestBody
typealias CacheControl = okhttp3.CacheControl
