/*
 * Turns Volley's success and error callbacks into outcomes on a ResultEmitter, with one object
 * serving both roles for a request. Each callback first reads the emitter's current handle and
 * does nothing once that handle is DISPOSED, so answers that arrive after disposal are dropped.
 * Errors fail the emitter, and a failure the emitter refuses goes on to d_2.F.
 */
package app.feedback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import disposables.DisposableHandle;
import disposalstate.DisposalState;
import emitters.ResultEmitter;
import feedback.shared.sdk.api.network.entities.PostScreenshotResponse;
import feedback.shared.sdk.api.network.entities.PostVisitsResponse;

public final class EmitterResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * onResponse reads 0 as a visits answer and any other value as a screenshot answer;
     * onErrorResponse does the same work in both of its branches.
     */
    public final int kind;
    public final ResultEmitter emitter;

    public EmitterResponseListener(ResultEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1:
                {
                    ResultEmitter emitter = this.emitter;
                    boolean disposed;
                    // The check compares by identity with DisposalState.DISPOSED, so any other
                    // handle, null included, counts as still active.
                    if ((DisposableHandle) emitter.get() == DisposalState.DISPOSED) {
                        disposed = true;
                    } else {
                        disposed = false;
                    }
                    Boolean active = !disposed;
                    // The null-or-Boolean expression is null exactly when disposed, so only an
                    // active emitter passes this test.
                    if ((disposed ? null : active) != null) {
                        // fillInStackTrace records the current stack into the error and returns
                        // that same object, which becomes the failure.
                        Throwable fillInStackTrace = error.fillInStackTrace();
                        // A false result means the emitter did not take the failure, so instead of
                        // being dropped it is handed to d_2.F.
                        if (!emitter.tryFail(fillInStackTrace)) {
                            com.bumptech.glide.d_2.F(fillInStackTrace);
                        }
                    }
                    return;
                }
            default:
                {
                    ResultEmitter emitter = this.emitter;
                    boolean disposed;
                    if ((DisposableHandle) emitter.get() == DisposalState.DISPOSED) {
                        disposed = true;
                    } else {
                        disposed = false;
                    }
                    Boolean active = !disposed;
                    if ((disposed ? null : active) != null) {
                        Throwable fillInStackTrace = error.fillInStackTrace();
                        if (!emitter.tryFail(fillInStackTrace)) {
                            com.bumptech.glide.d_2.F(fillInStackTrace);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onResponse(Object obj) {
        switch (kind) {
            case 0:
                {
                    // With kind 0, a body of any other type throws ClassCastException here, out of
                    // onResponse and before the disposal check.
                    PostVisitsResponse response = (PostVisitsResponse) obj;
                    ResultEmitter emitter = this.emitter;
                    boolean disposed;
                    if ((DisposableHandle) emitter.get() == DisposalState.DISPOSED) {
                        disposed = true;
                    } else {
                        disposed = false;
                    }
                    Boolean active = !disposed;
                    if ((disposed ? null : active) != null) {
                        emitter.deliver(response);
                    }
                    return;
                }
            default:
                {
                    // The cast runs before delivery, so a wrong response type fails before
                    // delivery.
                    PostScreenshotResponse response = (PostScreenshotResponse) obj;
                    ResultEmitter emitter = this.emitter;
                    boolean disposed;
                    if ((DisposableHandle) emitter.get() == DisposalState.DISPOSED) {
                        disposed = true;
                    } else {
                        disposed = false;
                    }
                    Boolean active = !disposed;
                    if ((disposed ? null : active) != null) {
                        // The screenshot upload answer is delivered as received
                        emitter.deliver(response);
                    }
                    return;
                }
        }
    }
}
