/*
 * Keeps the suspended state of a MultiCollector emit call and passes control back to emit when it
 * resumes.
 */
package app.feedback;

public final class ContinuationEmit extends coroutinejvm.ContinuationImpl {
    public final MultiCollector owner;
    public Object result;
    public int label;

    public ContinuationEmit(MultiCollector multiCollector, coroutinebase.Continuation continuation) {
        super(continuation);
        this.owner = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before emit is called again, and emit reads label and result
        // from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
