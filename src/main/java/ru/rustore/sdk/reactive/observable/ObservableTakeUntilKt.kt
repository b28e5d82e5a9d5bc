@file:JvmName("ObservableTakeUntilKt")

package ru.rustore.sdk.reactive.observable

/**
 * Returns the elements from the original Observable until an item matches the predicate.
 * The terminal event (either onComplete or onError) will also cause this Observable to emit.
 *
 * The stream is over as soon as it meets the condition.
 *
 * The examples below write events on a timeline where the "|" character represents
 * the end of stream; X character represents an error.
 *
 * Marble diagram:
 *
 * ```
 * Observable.takeUntil.(predicate)
 *
 * -a-b-c-|
 * [   takeUntil(*)   ]
 * -a-b-|
 *
 * --a--b--c|
 * [   takeUntil(*)   ]
 * --a--b|
 *
 * -X
 * [   takeUntil(*)   ]
 * -X
 *
 * --2--a--b--c-|
 * [  takeUntil(x -> x.equals(2))  ]
 * --2|
 * ```
 *
 * Upstream cancellation rules:
 * The Observable operation cancels the upstream subscription
 *   - if predicate condition is matched
 *   - when the resulting [Observable] is disposed.
 *
 * Downstream cancellation rules:
 * The resulting [Observable] stops the operation
 *   - when the upstream stream is ended
 *   - if an error in the predicate occurs
 *   - when the downstream calls [Disposable.dispose].
 *
 * This operator does not run on any particular [Scheduler].
 */
public fun <T : Any> Observable<T>.takeUntil(predicate: (T) -> Boolean): Observable<T> {
    // No work happens here. Each subscribe builds fresh per-subscription state around this
    // upstream.
    return ObservableTakeUntil(this, predicate)
}
