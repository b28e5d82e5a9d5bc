package flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine context that delegates to another context and carries an exception.
 */
public final class ExceptionContext implements CoroutineContext {

    public final CoroutineContext context;
    public final Throwable exception;

    public ExceptionContext(
            final CoroutineContext context,
            final Throwable exception
    ) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    /**
     * plus and minusKey return results built from the delegate alone, so the carried exception is
     * lost after either call.
     */
    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return this.context.plus(context);
    }

    /**
     * Lookups and fold never see the exception; it is reachable only through the field.
     */
    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        return this.context.fold(initial, operation);
    }
}
