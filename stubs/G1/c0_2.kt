// Stand-in for DataStore's pending update under the short name the merged code uses
// (app/ui/handlers/DispatchLambda kind 18): b the deferred its result completes (U).
package G1

fun interface Completer {
    fun U(result: Any?)
}

class c0_2(@JvmField val b: Completer)
