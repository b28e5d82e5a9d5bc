/*
 * Holds the suspended state of updateRamFree; resuming keeps the result and calls that method
 * again with this same continuation.
 */
package ru.telvolin.analytics.sdk;

@Fb.e_2(
        c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl",
        f = "AutoDataRepositoryCacheImpl.kt",
        l = {578},
        m = "updateRamFree"
)
public final class RamFreeUpdateContinuation extends Fb.c_2 {
    public Object result;
    public AutoDataRepositoryCacheImpl repository;
    public int label;
    public final AutoDataRepositoryCacheImpl outer;

    public RamFreeUpdateContinuation(AutoDataRepositoryCacheImpl outer, Db.d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resume, following the Kotlin suspend state-machine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return AutoDataRepositoryCacheImpl.updateRamFree(this.outer, this);
    }
}
