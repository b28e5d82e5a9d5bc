/*
 * A subscriber that treats AbortSignal failures as ignorable outright and passes every other
 * failure to the inherited handleFailure, returning its answer.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import scope.SubscriberBase;

public final class AbortAwareSubscriber<T> extends SubscriberBase<T> {

    public AbortAwareSubscriber(
            final Continuation<? super T> subscriber,
            final CoroutineContext context
    ) {
        super(subscriber, context);
    }

    @Override
    public final boolean isIgnorable(final Throwable failure) {
        if (failure instanceof AbortSignal) {
            return true;
        }
        return this.handleFailure(failure);
    }
}
