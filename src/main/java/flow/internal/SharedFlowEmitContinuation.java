package flow.internal;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedFlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final cc.q_2 flow;

    /**
     * Creates an instance of this emit continuation
     * for the provided {@code flow} and suspended {@code flowEmitCompletion}.
     *
     * @param flow               the collector to emit through
     * @param flowEmitCompletion the coroutine initiated flow emission
     */
    public SharedFlowEmitContinuation(
            cc.q_2 flow,
            Continuation flowEmitCompletion
    ) {
        super(flowEmitCompletion);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption for emit, which is re-entered with a null value and this
        // continuation.
        this.stateFlags |= 0x80000000;
        return flow.emit(null, this);
    }
}
