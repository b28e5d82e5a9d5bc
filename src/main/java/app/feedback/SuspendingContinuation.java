/*
 * Resumes a suspended FlowCollectorAdapter.emit: it keeps the result and re-enters emit with
 * itself as the continuation.
 */
package app.feedback;

import continuations.Resumable;
import coroutines.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public FlowCollectorAdapter L$0;
    public int label;
    public final FlowCollectorAdapter owner;
    public Object result;

    public SuspendingContinuation(FlowCollectorAdapter flowCollectorAdapter, Resumable continuation) {
        super(continuation);
        this.owner = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags the resume before emit runs again, and the |= leaves
        // label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(0, this);
    }
}
