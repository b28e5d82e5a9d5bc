package ru.telvolin.analytics.sdk;

import com.huawei.hmf.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final LocationGeocoder cache;
    public final Yb.k_2 continuation;

    public TaskFailureListener(Yb.m_2 continuation, LocationGeocoder cache) {
        this.cache = cache;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception e) {
        // Any failure resumes the continuation with null, so the waiter receives no result rather
        // than the exception.
        LocationGeocoder.logGeocodeFailure();
        continuation.resumeWith(null);
    }
}
