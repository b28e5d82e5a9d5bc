/*
 * Takes part in coroutine stack walking without adding a frame of its own. It returns a null stack
 * trace element and names the wrapped continuation as caller when that continuation is itself a
 * stack frame.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Continuation that resumes a delegate continuation while exposing its own context.
 */
public final class ContinuationWrapper implements Continuation<Object>, CoroutineStackFrame {

    public final Continuation<Object> continuation;
    public final CoroutineContext context;

    public ContinuationWrapper(
            final Continuation<Object> continuation,
            final CoroutineContext context
    ) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        var cont = this.continuation;
        // A wrapped continuation that is not a CoroutineStackFrame ends the walk here with null.
        return cont instanceof CoroutineStackFrame ? (CoroutineStackFrame) cont : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        // The result, success or failure, reaches the wrapped continuation unchanged; the context
        // held here affects only getContext.
        this.continuation.resumeWith(result);
    }
}
