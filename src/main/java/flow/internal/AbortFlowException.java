/*
 * A cancellation exception that carries the collector it was created for and skips stack trace
 * capture.
 */
package flow.internal;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

/**
 * A class of exceptions to abort intermediate operators reaction chains.
 */
public final class AbortFlowException extends CancellationException {

    public final transient Object collector;

    public AbortFlowException(final FlowCollector<?> collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // The Throwable constructor calls this method, so replacing the trace with an empty array
        // keeps construction cheap.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
