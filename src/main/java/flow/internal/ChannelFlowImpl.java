/*
 * Extends cc.i with three overrides. d rebuilds the same kind of flow around the inherited d field
 * with a new context, capacity and overflow setting. e exposes that field, and g collects it
 * straight into the given collector with no extra step between them.
 */
package flow.internal;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Channel flow that collects directly from its source flow.
 */
public final class ChannelFlowImpl extends cc.i {

    public ChannelFlowImpl(
            final Flow flow,
            final CoroutineContext context,
            final int capacity,
            final ac.a_2 overflow
    ) {
        super(flow, context, capacity, overflow);
    }

    @Override
    public final cc.g_2 d(
            final CoroutineContext context,
            final int capacity,
            final ac.a_2 overflow
    ) {
        return new ChannelFlowImpl(this.d, context, capacity, overflow);
    }

    @Override
    public final Flow e() {
        return this.d;
    }

    @Override
    public final Object g(
            final FlowCollector collector,
            final Continuation then
    ) {
        final var result = this.d.collect(collector, then);
        // A suspended collect is returned as COROUTINE_SUSPENDED; a finished one becomes Unit,
        // whatever collect itself returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
