/*
 * Keeps the suspended state of a ValueResolver resolve call, including a key string and a state
 * slot. On resume it calls resolve on the host again.
 */
package app.feedback;

public final class ContinuationState extends coroutines.ContinuationImpl {
    public final ValueResolver host;
    public ValueResolver state;
    public String key;
    public Object result;
    public int label;

    public ContinuationState(ValueResolver valueResolver, coroutines.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.host = valueResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null and false as arguments, so resolve has to take what it needs from the fields
        // saved in this object.
        return this.host.resolve(null, false, this);
    }
}
