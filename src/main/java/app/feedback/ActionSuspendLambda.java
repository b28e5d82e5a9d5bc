package app.feedback;

/**
 * Coroutine body that runs the wrapped action once and finishes without suspending.
 */
public final class ActionSuspendLambda extends coroutinejvm.SuspendLambda implements functions.Function2 {
    public final PendingAction action;

    public ActionSuspendLambda(PendingAction action, coroutinebase.Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final coroutinebase.Continuation create(Object obj, coroutinebase.Continuation continuation) {
        return new ActionSuspendLambda(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh copy tied to the given continuation, so every run has its own
        // state.
        ActionSuspendLambda lambda = (ActionSuspendLambda) create((coroutinescope.CoroutineScope) obj, (coroutinebase.Continuation) continuation);
        core.Unit unit = core.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutinestate.CoroutineSingletons coroutineSingletons = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the action runs only after a successful
        // resume.
        results.ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return core.Unit.INSTANCE;
    }
}
