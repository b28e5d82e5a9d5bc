// Stand-in for a canvas the shrinker named V7.i (app/ui/handlers/DispatchLambda kind 25): p() its
// clipper (f clips to left, top, right, bottom with an op).
package V7

fun interface Clipper {
    fun f(left: Float, top: Float, right: Float, bottom: Float, op: Int)
}

class i(private val clipper: Clipper) {
    fun p(): Clipper = clipper
}
