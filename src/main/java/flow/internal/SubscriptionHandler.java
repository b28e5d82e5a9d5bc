/*
 * Declares two abstract hooks over a FlowSlot: one takes its collectors, the other tests whether
 * it can resume.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class SubscriptionHandler {
    public abstract Continuation[] takeCollectors(FlowSlot s);

    public abstract boolean canResume(FlowSlot s);
}
