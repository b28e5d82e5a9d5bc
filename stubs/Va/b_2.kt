// Stand-in for RxJava's create-emitter under the short name the merged code uses: a whether the
// subscriber is gone, onNext a value, b an error.
package Va

class b_2(private val onNext: (Any?) -> Unit, private val onError: (Throwable) -> Unit) : La.h_2 {
    @JvmField
    var disposed = false

    fun a(): Boolean = disposed

    fun onNext(value: Any?) = onNext.invoke(value)

    fun b(error: Throwable) = onError(error)
}
