package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ResultTarget owner;
    public final ResultTarget target;

    /**
     * Creates an instance of this continuation
     * for the provided {@code target} and suspended {@code continuation}.
     *
     * @param target the object to resume
     * @param continuation the calling coroutine
     */
    public ResultContinuation(
            ResultTarget target,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.target = target;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks a resumption.
        this.label |= 0x80000000;
        // resolve is re-entered with null for its first two arguments and this continuation.
        return target.resolve(null, null, this);
    }
}
