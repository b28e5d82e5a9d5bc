package app.feedback;

public final class EmitContinuation extends suspend.SuspendBlock {
    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public EmitContinuation(FlowCollectorAdapter flowCollectorAdapter, async.Awaiter awaiter) {
        this.collector = flowCollectorAdapter;
        super(awaiter);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, then calls emit again with a null
        // value and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
