// Stand-in for the RuStore SDK's reactive Observable and its observer (the SDK is not served on Maven
// Central) under their names, as the library copy ObservableTakeUntil uses them.
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Disposable

abstract class Observable<T : Any> {
    abstract fun subscribe(downstream: ObservableObserver<T>)
}

interface ObservableObserver<T : Any> {
    fun onSubscribe(d: Disposable)

    fun onNext(item: T)

    fun onError(e: Throwable)

    fun onComplete()
}
