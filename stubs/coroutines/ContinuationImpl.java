// Stand-in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal, internal to Kotlin code)
// under the name the library copy compose/bringintoview uses: it is Kotlin's own.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
