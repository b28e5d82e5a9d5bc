package ru.telvolin.analytics.sdk;

/**
 * Coroutine frame: invokeSuspend stores the resumed value and re-enters
 * AutoDataRepositoryCacheImpl.updateDeviceType. The sign bit set on label marks it as a resume.
 */
@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl", f = "AutoDataRepositoryCacheImpl.kt", l = {606}, m = "updateDeviceType")
public final class UpdateDeviceTypeContinuation extends Fb.c_2 {

    public int label;
    public Object result;
    public AutoDataRepositoryCacheImpl repository;
    public final AutoDataRepositoryCacheImpl outer;

    public UpdateDeviceTypeContinuation(AutoDataRepositoryCacheImpl autoDataRepositoryCacheImpl, Db.d_2 continuation) {
        super(continuation);
        this.outer = autoDataRepositoryCacheImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AutoDataRepositoryCacheImpl.updateDeviceType(outer, this);
    }
}
