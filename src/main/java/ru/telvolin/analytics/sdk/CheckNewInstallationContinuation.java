/*
 * Holds the suspended state of TrackerControllerImpl.checkNewInstallation between resumptions. The
 * resumed value goes into result, the resume position is kept in state, and tracker keeps a
 * reference across suspension. invokeSuspend hands this same object back to the static method so
 * it can continue where it stopped.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.telvolin.analytics.sdk.tracker.TrackerControllerImpl",
    f = "TrackerControllerImpl.kt",
    l = {245, 247},
    m = "checkNewInstallation")
public final class CheckNewInstallationContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public TrackerControllerImpl tracker;

    public final TrackerControllerImpl outer;

    public CheckNewInstallationContinuation(TrackerControllerImpl $outer, Continuation $completion) {
        super($completion);
        outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits, so state 1
        // becomes -2147483647, and doing it again changes nothing.
        this.state |= Integer.MIN_VALUE;
        return TrackerControllerImpl.checkNewInstallation(outer, CheckNewInstallationContinuation.this);
    }
}
