/*
 * Implements takeUntil. Each subscription wraps the downstream observer so that items pass until
 * the predicate returns true; the matching item is then emitted, the stream completes and the
 * upstream is disposed. Because of the compare-and-set on disposed, only the first of stop,
 * predicate failure, upstream error, completion or dispose takes effect. getAndSet(null) disposes
 * the upstream at most once.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class ObservableTakeUntil<T : Any>(
    private val upstream: Observable<T>,
    private val predicate: (T) -> Boolean,
) : Observable<T>() {

    override fun subscribe(downstream: ObservableObserver<T>) {
        val wrappedObserver = object : ObservableObserver<T>, Disposable {

            private val disposed = AtomicBoolean()
            private val upstreamDisposable: AtomicReference<Disposable?> = AtomicReference(null)

            override fun onSubscribe(d: Disposable) {
                // The loop retries only while the CAS fails and the slot reads empty again.
                while (!upstreamDisposable.compareAndSet(null, d) && upstreamDisposable.get() == null) {}
                // A dispose that ran before the upstream arrived disposes it here.
                if (isDisposed()) upstreamDisposable.getAndSet(null)?.dispose()
                downstream.onSubscribe(this)
            }

            override fun onNext(item: T) {
                predicate.runCatching { invoke(item) }.onSuccess { stop ->
                    if (!stop && !disposed.get()) downstream.onNext(item)
                    if (stop && disposed.compareAndSet(false, true)) {
                        downstream.onNext(item)
                        downstream.onComplete()
                        upstreamDisposable.getAndSet(null)?.dispose()
                    }
                }.onFailure { throwable ->
                    if (disposed.compareAndSet(false, true)) {
                        upstreamDisposable.getAndSet(null)?.dispose()
                        downstream.onError(throwable)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (disposed.compareAndSet(false, true)) {
                    downstream.onError(e)
                }
            }

            override fun onComplete() {
                if (disposed.compareAndSet(false, true)) {
                    downstream.onComplete()
                }
            }

            // Disposing sends no terminal event downstream.
            override fun dispose() {
                if (disposed.compareAndSet(false, true)) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                }
            }

            override fun isDisposed(): Boolean {
                return disposed.get()
            }
        }
        upstream.subscribe(wrappedObserver)
    }
}
