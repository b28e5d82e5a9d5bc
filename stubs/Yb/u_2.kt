// Stand-in for kotlinx.coroutines' CompletedExceptionally under the short name the merged code uses
// (app/ui/handlers/DispatchLambda kind 18): a failure a deferred completes with (a the cause).
package Yb

class u_2(@JvmField val a: Throwable, @JvmField val handled: Boolean)
