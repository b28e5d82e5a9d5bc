/*
 * Coroutine frame for EmitterControllerImpl.restartIdleJob: invokeSuspend saves the resumed value
 * and re-enters that static method with this frame and the outer controller.
 */
package ru.telvolin.analytics.sdk;

@Fb.e_2(c = "ru.telvolin.analytics.sdk.emitter.controller.EmitterControllerImpl", f = "EmitterControllerImpl.kt", l = {137}, m = "restartIdleTimeoutJob")
public final class RestartIdleTimeoutJobContinuation extends Fb.c_2 {
    public EmitterControllerImpl controller;
    public Object result;
    public int label;
    public final EmitterControllerImpl outer;

    public RestartIdleTimeoutJobContinuation(EmitterControllerImpl emitterControllerImpl, Db.d_2 continuation) {
        super(continuation);
        this.outer = emitterControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks the frame as a resume, so the re-entered method
        // continues with this frame instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return EmitterControllerImpl.restartIdleJob(this.outer, this);
    }
}
