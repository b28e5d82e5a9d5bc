/*
 * The shared NO_OP instance lets a flow be collected just to run it: emit returns Unit at once and
 * never suspends.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * A flow collector that ignores every emitted value.
 */
public final class NoOpCollector implements FlowCollector<Object> {

    public static final NoOpCollector NO_OP = new NoOpCollector();

    @Override
    public final Object emit(Object t, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }
}
