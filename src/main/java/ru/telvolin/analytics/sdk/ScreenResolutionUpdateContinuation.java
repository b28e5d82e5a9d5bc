/*
 * Holds the suspended state of updateScreenResolution; resuming stores the result and re-enters
 * that method with this same object.
 */
package ru.telvolin.analytics.sdk;

@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl", f = "AutoDataRepositoryCacheImpl.kt", l = {395}, m = "updateScreenResolution")
public final class ScreenResolutionUpdateContinuation extends Fb.c_2 {
    public Object result;
    public AutoDataRepositoryCacheImpl repository;
    public int label;
    public final AutoDataRepositoryCacheImpl outer;

    public ScreenResolutionUpdateContinuation(AutoDataRepositoryCacheImpl outer, Db.d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks the call as a resume, as in the Kotlin suspend state-machine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return AutoDataRepositoryCacheImpl.updateScreenResolution(this.outer, this);
    }
}
