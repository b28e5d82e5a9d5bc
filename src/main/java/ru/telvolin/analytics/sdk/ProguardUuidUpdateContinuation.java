/*
 * Holds the suspended state of updateProguardUUID; resuming saves the result and re-enters that
 * method with this continuation.
 */
package ru.telvolin.analytics.sdk;

@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl", f = "AutoDataRepositoryCacheImpl.kt", l = {443}, m = "updateProguardUUID")
public final class ProguardUuidUpdateContinuation extends Fb.c_2 {
    public Object result;
    public AutoDataRepositoryCacheImpl repository;
    public int label;
    public final AutoDataRepositoryCacheImpl outer;

    public ProguardUuidUpdateContinuation(AutoDataRepositoryCacheImpl outer, Db.d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resume, per the Kotlin suspend state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return AutoDataRepositoryCacheImpl.updateProguardUUID(this.outer, this);
    }
}
