/*
 * Task failure callback that logs the failure on the LocationGeocoder and then resumes the waiting
 * coroutine, so the caller continues rather than staying suspended.
 */
package ru.telvolin.analytics.sdk;

import com.huawei.hmf.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final LocationGeocoder cache;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public TaskFailureListener(kotlinx.coroutines.CancellableContinuation continuation, LocationGeocoder cache) {
        this.cache = cache;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception e) {
        this.cache.logGeocodeFailure();
        // Resumes with a null value instead of the exception, so the suspended caller carries on
        // and never sees e.
        continuation.resumeWith(null);
    }
}
