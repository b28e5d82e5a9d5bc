/*
 * A flow built on cc.i that keeps a producer suspend lambda alongside the inherited settings. d
 * copies the flow with a new context, capacity and overflow setting, keeping the same producer and
 * the inherited d field. g runs a ProducerLambda, built from this flow and the collector, through
 * Yb.C_2.j, and maps any non-suspended result to Unit.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ProducerFlowImpl extends cc.i {

    public final SuspendLambda producer;

    public ProducerFlowImpl(
            final Nb.f_2 producer,
            final Flow flow,
            final CoroutineContext context,
            final int capacity,
            final ac.a_2 overflow
    ) {
        super(flow, context, capacity, overflow);
        // The producer passed in must also be a SuspendLambda, or construction fails with a
        // ClassCastException.
        this.producer = (SuspendLambda) producer;
    }

    @Override
    public final cc.g_2 d(
            final CoroutineContext context,
            final int capacity,
            final ac.a_2 overflow
    ) {
        return new ProducerFlowImpl((Nb.f_2) this.producer, this.d, context, capacity, overflow);
    }

    @Override
    public final Object g(
            final FlowCollector collector,
            final Continuation then
    ) {
        final var result = Yb.C_2.j(
                new ProducerLambda(this, collector, null),
                then
        );

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
