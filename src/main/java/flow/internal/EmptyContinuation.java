/*
 * The shared EMPTY instance suits callers that must supply a continuation but need no result. The
 * class holds no state, so one instance can serve every caller.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation with an empty context that ignores any resumption.
 */
public final class EmptyContinuation implements Continuation<Object> {

    public static final EmptyContinuation EMPTY = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(final Object result) {
    }
}
