// Stand-in for kotlin's SuspendLambda (internal to Kotlin code) under the made-up name the decompiled
// suspend lambdas use: it is Kotlin's own, with create taking a Resumable.
package coroutineimpl;

import continuations.Resumable;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda implements Resumable {
    public SuspendLambdaBase(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Object value, Resumable completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Object) create(value, Resumable.of(completion));
    }
}
