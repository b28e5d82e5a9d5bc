// Stand-in for Compose runtime's DisposableEffectResult and the library objects the merged code
// disposes with it, under the names the merged code uses (app/ui/CallbackAdapter modes 1 and 2,
// app/feedback/ValueLambda): DisposableResult (DisposeHandle) what an effect hands back, by kind;
// RenderAdapter and RenderController what it disposes; SupplierFn a value supplier. The renderer
// stand-in never leaves a composition, so no effect is disposed.
package app.render

class DisposableResult(@JvmField val target: Any?, @JvmField val kind: Int)

typealias DisposeHandle = DisposableResult

class RenderAdapter

class RenderController

fun interface SupplierFn {
    fun invoke(): Any?
}
