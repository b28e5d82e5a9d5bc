/*
 * Continuation used when FlowCollectorAdapter.emit suspends: on resume it stores the result, sets
 * the sign bit of label while keeping its lower bits, and calls emit again with a null value and
 * itself.
 */
package app.feedback;

public final class EmitContinuation extends coroutines.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public EmitContinuation(FlowCollectorAdapter flowCollectorAdapter, kotlin.coroutines.Continuation<Object> awaiter) {
        super(awaiter);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
