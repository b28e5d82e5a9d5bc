package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestNotificationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean showRationale;
    public boolean granted;
    public Activity activity;
    public Yb.s_2 state;
    public PermissionHelper handler;
    public final PermissionHelper permissionHelper;

    /**
     * Creates an instance of this continuation
     * for the provided {@code permissionHelper} and suspended {@code continuation}.
     *
     * @param permissionHelper the object to resume
     * @param continuation the calling coroutine
     */
    public RequestNotificationContinuation(
            PermissionHelper permissionHelper,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.permissionHelper = permissionHelper;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks a resumption; the lower bits keep the step reached.
        this.label |= 0x80000000;
        // requestPermission is re-entered with null as its first argument and this continuation.
        return permissionHelper.requestPermission(null, this);
    }
}
