/*
 * Keeps the resumed value, the resume state and a repository reference for
 * AutoDataRepositoryCacheImpl.updateIpV6. invokeSuspend re-enters that static method with this
 * object so it continues from the stored state.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl",
    f = "AutoDataRepositoryCacheImpl.kt",
    l = 501,
    m = "updateIpV6")
public final class UpdateIpV6Continuation extends ContinuationImpl {

    public Object result;

    public int state;

    public AutoDataRepositoryCacheImpl repository;

    public final AutoDataRepositoryCacheImpl outer;

    public UpdateIpV6Continuation(AutoDataRepositoryCacheImpl $outer, Continuation $completion) {
        super($completion);
        outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing Integer.MIN_VALUE sets the sign bit and keeps the lower bits, so state 0 becomes
        // -2147483648.
        this.state |= Integer.MIN_VALUE;
        return AutoDataRepositoryCacheImpl.updateIpV6(outer, UpdateIpV6Continuation.this);
    }
}
