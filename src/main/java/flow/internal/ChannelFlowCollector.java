/*
 * Passes each emitted value, together with the caller's continuation, to the held object's e, then
 * reports back either suspension or completion.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ChannelFlowCollector implements FlowCollector<Object> {

    public final ac.v_2 flow;

    public ChannelFlowCollector(final ac.s_2 flow) {
        this.flow = flow;
    }

    @Override
    public final Object emit(
            final Object it,
            final Continuation<? super Unit> then
    ) {
        final var result = this.flow.e(then, it);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any other result
        // is replaced with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
