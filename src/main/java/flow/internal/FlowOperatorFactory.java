package flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

/**
 * A flow that can create a copy of itself with another context, capacity and overflow handling.
 */
public interface FlowOperatorFactory<T> extends Flow<T> {

    /**
     * @param context the context for the created flow
     * @param limit   the buffer capacity
     * @param buffer  the action to take on buffer overflow
     *
     * @return the created flow
     */
    Flow<T> createFlowOperator(
            CoroutineContext context,
            int limit,
            ac.a_2 buffer
    );
}
