// Stand-in for an ASN.1 DER value adapter (OkHttp's tls internals) under the short names the
// merged code uses: h_2 the adapter (i reads, g writes), q_2 the reader (d reads a string).
package Hc

interface q_2 {
    fun d(): String
}

interface h_2 {
    fun i(reader: q_2): Any?

    fun g(writer: D2.p_2, value: Any?)
}
