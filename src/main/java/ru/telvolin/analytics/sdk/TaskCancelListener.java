/*
 * Huawei task cancel listener: on cancellation it first logs a geocoding failure through the
 * geocoder, then resumes the waiting coroutine with null.
 */
package ru.telvolin.analytics.sdk;

import com.huawei.hmf.tasks.OnCanceledListener;

public final class TaskCancelListener implements OnCanceledListener {
    public final LocationGeocoder geocoder;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public TaskCancelListener(kotlinx.coroutines.CancellableContinuation cancellableContinuation, LocationGeocoder locationGeocoder) {
        this.geocoder = locationGeocoder;
        this.continuation = cancellableContinuation;
    }

    public final void onCanceled() {
        this.geocoder.logGeocodeFailure();
        this.continuation.resumeWith(null);
    }
}
