package flow.internal;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public F.s_2 sourceFlow;
    public Object previousValue;

    public final F.s_2 flow;

    /**
     * Creates an instance of this emit continuation
     * for the provided {@code flow} and suspended {@code flowEmitCompletion}.
     *
     * @param flow               the flow to emit through
     * @param flowEmitCompletion the coroutine initiated flow emission
     */
    public StateFlowEmitContinuation(
            F.s_2 flow,
            Continuation flowEmitCompletion
    ) {
        super(flowEmitCompletion);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this call as a resumption for emit; the lower bits keep the
        // state reached.
        this.stateFlags |= 0x80000000;
        // emit is re-entered with a null value and this continuation.
        return flow.emit(null, this);
    }
}
