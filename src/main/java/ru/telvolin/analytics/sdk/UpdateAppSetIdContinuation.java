/*
 * Holds the suspended state of AutoDataRepositoryCacheImpl.updateAppSetId, so the method can be
 * re-entered with the same frame and the outer instance it was created for.
 */
package ru.telvolin.analytics.sdk;

/**
 * Coroutine frame: invokeSuspend stores the resumed value and re-enters
 * AutoDataRepositoryCacheImpl.updateAppSetId with this same frame.
 */
@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl", f = "AutoDataRepositoryCacheImpl.kt", l = {596}, m = "updateAppSetId")
public final class UpdateAppSetIdContinuation extends Fb.c_2 {

    public int label;
    public Object result;
    public AutoDataRepositoryCacheImpl repository;
    public final AutoDataRepositoryCacheImpl outer;

    public UpdateAppSetIdContinuation(AutoDataRepositoryCacheImpl autoDataRepositoryCacheImpl, Db.d_2 continuation) {
        super(continuation);
        this.outer = autoDataRepositoryCacheImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering, so the static method can read the value this frame was
        // resumed with.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes outer, the instance fixed at construction, so every resume continues on the same
        // repository.
        return AutoDataRepositoryCacheImpl.updateAppSetId(outer, this);
    }
}
