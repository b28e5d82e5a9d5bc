/*
 * Keeps the suspended state of a SuspendingTask execute call: its label, its result and an owner
 * slot. On resume it calls host.execute again.
 */
package app.feedback;

public final class ContinuationResult extends coroutines.ContinuationImpl {
    public final SuspendingTask host;
    public SuspendingTask owner;
    public Object result;
    public int label;

    public ContinuationResult(SuspendingTask suspendingTask, coroutines.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.host = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before execute runs again with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(this);
    }
}
