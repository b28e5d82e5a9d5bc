/*
 * Keeps the resumed value and the resume state for CommonEventsRepositoryImpl.removeByIds.
 * invokeSuspend re-enters removeByIds with a null list and this continuation.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepositoryImpl",
    f = "CommonEventsRepositoryImpl.kt",
    l = 140,
    m = "removeByIds")
public final class RemoveByIdsContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final CommonEventsRepositoryImpl outer;

    public RemoveByIdsContinuation(CommonEventsRepositoryImpl $outer, Continuation $completion) {
        super($completion);
        outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit while keeping the lower bits, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return outer.removeByIds(null, RemoveByIdsContinuation.this);
    }
}
