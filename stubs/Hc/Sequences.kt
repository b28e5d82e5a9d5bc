// Stand-in for OkHttp's DER adapters (tls internals) under the names the merged code
// (ixrenia/UxFbWrapper's sequence codec) uses: JsonInput the reader (peek the next header, null at
// the end), ElementAdapter one element's adapter, JsonConverter a codec of a whole value.
package Hc

import D2.JsonOutput

interface JsonInput {
    fun peek(): Any?
}

interface ElementAdapter {
    fun write(writer: JsonOutput, value: Any?)

    fun read(reader: JsonInput): Any?
}

interface JsonConverter<T> {
    fun toJson(writer: JsonOutput, value: T)

    fun fromJson(reader: JsonInput): T
}

/** A chunk of a chunked emit (app/ui/handlers/DispatchLambda kind 20): e its value, c its position. */
class e_2(@JvmField val e: Any?, @JvmField val c: Any?)
