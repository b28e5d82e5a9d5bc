/*
 * Carries the suspended state of AutoDataRepositoryCacheImpl's updateAppInstallationId between
 * resumptions: a label, the resumed result, and a saved repository reference in L$0.
 */
package ru.telvolin.analytics.sdk;

import Coroutines.Continuation;
import coroutinejvm.ContinuationImpl;
import coroutinejvm.DebugMetadata;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl", f = "AutoDataRepositoryCacheImpl.kt", l = {367}, m = "updateAppInstallationId")
public final class UpdateAppInstallationIdContinuation extends ContinuationImpl {
    public AutoDataRepositoryCacheImpl L$0;
    public Object result;
    public int label;
    public final AutoDataRepositoryCacheImpl repository;

    public UpdateAppInstallationIdContinuation(AutoDataRepositoryCacheImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower bits, so label 1 becomes 0x80000001, before
        // re-entering the repository with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return AutoDataRepositoryCacheImpl.accessUpdateAppInstallationId(this.repository, this);
    }
}
