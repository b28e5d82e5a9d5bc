/*
 * Runs as a one-shot coroutine body that passes the observed state's current value to onChanged
 * when the privacy config's mode is 1. invoke builds a fresh copy bound to the given continuation
 * and runs it at once, finishing without suspending.
 */
package app.feedback;

import continuations.Resumable;
import coroutineimpl.SuspendLambdaBase;
import coroutinesupport.TaskScope;
import functions.Lambda1;
import functions.Lambda2;
import results.ResultChecks;
import suspension.SuspendState;
import androidx.compose.runtime.State;
import unitvalue.UnitValue;

public final class StateObserverCoroutine extends SuspendLambdaBase implements Lambda2 {
    public final PrivacyConfig config;
    public final Lambda1 onChanged;
    public final State state;

    public StateObserverCoroutine(PrivacyConfig privacyConfig, Lambda1 lambda1, State observableState, Resumable continuation) {
        super(2, continuation);
        this.config = privacyConfig;
        this.onChanged = lambda1;
        this.state = observableState;
    }

    /**
     * The copy keeps the same config, callback and state, so each run reads the state anew.
     */
    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new StateObserverCoroutine(this.config, this.onChanged, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateObserverCoroutine stateObserverCoroutine = (StateObserverCoroutine) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.VALUE;
        stateObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        // Mode 1 is the mode FeedbackItemAdapter gives CHECKBOX_ENABLED privacy blocks; any other
        // mode skips the callback entirely.
        if (this.config.getMode() == 1) {
            Object value = this.state.getValue();
            this.onChanged.invoke(value);
        }
        return UnitValue.VALUE;
    }
}
