/*
 * Creates a two-argument suspend lambda that runs one PendingAction and returns Unit. It never
 * suspends: invoke builds a fresh copy bound to the caller's continuation and runs its body
 * straight away.
 */
package app.feedback;

public final class ActionSuspendLambda extends coroutineimpl.SuspendLambdaBase implements functions.Function2 {
    public final PendingAction action;

    public ActionSuspendLambda(PendingAction action, continuations.Resumable continuation) {
        // The 2 passed up is the lambda's argument count, which matches the Function2 interface it
        // implements.
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final continuations.Resumable create(Object obj, continuations.Resumable continuation) {
        // Ignores obj and reuses the same action, so every copy runs the same PendingAction.
        return new ActionSuspendLambda(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be a CoroutineScope and continuation a Continuation, or these casts throw
        // ClassCastException.
        ActionSuspendLambda lambda = (ActionSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, continuations.Resumable.of((kotlin.coroutines.Continuation) continuation));
        kotlin.Unit unit = core.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        suspension.SuspendState coroutineSingletons = suspension.SuspendState.COROUTINE_SUSPENDED;
        // The incoming result goes through checkResult before the action runs, so the action only
        // runs after that check returns.
        results.ResultChecks.checkResult(obj);
        this.action.invoke();
        return core.Unit.INSTANCE;
    }
}
