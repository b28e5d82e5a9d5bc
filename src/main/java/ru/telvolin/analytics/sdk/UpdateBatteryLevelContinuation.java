/*
 * Coroutine frame for AutoDataRepositoryCacheImpl.updateBatteryLevel: invokeSuspend records the
 * resumed value, flags label with its sign bit as a resume and calls that static method again with
 * this frame.
 */
package ru.telvolin.analytics.sdk;

@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl", f = "AutoDataRepositoryCacheImpl.kt", l = {463}, m = "updateBatteryLevel")
public final class UpdateBatteryLevelContinuation extends Fb.c_2 {

    public int label;
    public Object result;
    public AutoDataRepositoryCacheImpl repository;
    public final AutoDataRepositoryCacheImpl outer;

    // outer is fixed at construction and is the instance that every resume passes back.
    public UpdateBatteryLevelContinuation(AutoDataRepositoryCacheImpl autoDataRepositoryCacheImpl, Db.d_2 continuation) {
        super(continuation);
        this.outer = autoDataRepositoryCacheImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AutoDataRepositoryCacheImpl.updateBatteryLevel(outer, this);
    }
}
