// Stand-in for RxJava's Single emitter under the name and members the merged code uses, handing
// on to the served RxJava emitter: get is DISPOSED once the subscriber has gone, deliver gives the
// value, tryFail the error (false when nobody can take it).
package emitters

import disposalstate.DisposalState
import io.reactivex.rxjava3.core.SingleEmitter

class ResultEmitter(private val emitter: SingleEmitter<Any>) {
    fun get(): disposables.DisposableHandle? = if (emitter.isDisposed) DisposalState.DISPOSED else null

    fun deliver(value: Any) = emitter.onSuccess(value)

    fun tryFail(error: Throwable): Boolean = emitter.tryOnError(error)
}
