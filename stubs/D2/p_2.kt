// Stand-in for the DER writer (OkHttp's tls internals) under the short name the merged code uses;
// the shrinker's D2.p_2 also holds a chunked emitter (i() where chunks go, b the position).
package D2

interface p_2 {
    fun k(value: String)

    /** The emitter chunks go to (app/ui/handlers/DispatchLambda kind 20). */
    fun i(): Emitter

    /** The last chunk's position. */
    var b: Any?
}

fun interface Emitter {
    fun U(value: Any?)
}
