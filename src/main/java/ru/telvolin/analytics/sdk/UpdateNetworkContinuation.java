/*
 * Holds the resume data for AutoDataRepositoryCacheImpl.updateNetwork: the incoming result, the
 * state word and a repository reference. invokeSuspend calls the static updateNetwork again with
 * this same continuation.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl",
    f = "AutoDataRepositoryCacheImpl.kt",
    l = 512,
    m = "updateNetwork")
public final class UpdateNetworkContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public AutoDataRepositoryCacheImpl repository;

    public final AutoDataRepositoryCacheImpl outer;

    public UpdateNetworkContinuation(AutoDataRepositoryCacheImpl $outer, Continuation $completion) {
        super($completion);
        outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is ORed in while the lower bits stay as they were, so state 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return AutoDataRepositoryCacheImpl.updateNetwork(outer, UpdateNetworkContinuation.this);
    }
}
