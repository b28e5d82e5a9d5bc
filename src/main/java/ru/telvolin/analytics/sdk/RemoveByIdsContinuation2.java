/*
 * Continuation object for the suspending EcommerceEventsRepositoryImpl.removeByIds. It holds the
 * resumed result and a flags word between suspensions.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@Fb.e_2(c = "ru.telvolin.analytics.sdk.emitter.repositories.EcommerceEventsRepositoryImpl", f = "EcommerceEventsRepositoryImpl.kt", l = 139, m = "removeByIds")
public final class RemoveByIdsContinuation2 extends ContinuationImpl {
    public final EcommerceEventsRepositoryImpl repository;
    public int flags;
    public Object result;

    public RemoveByIdsContinuation2(EcommerceEventsRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of flags before re-entering removeByIds with this continuation and a
        // null argument. That bit is how a resumption is told apart from a fresh call.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.removeByIds(null, this);
    }
}
