// Stand-in for the DER writer (OkHttp's tls internals) under the short name the merged code uses.
package D2

interface p_2 {
    fun k(value: String)
}
