/*
 * Runs as a two-argument suspend lambda that reports whether Android wants a rationale shown
 * before asking again for the notification-posting permission. invoke builds a fresh instance
 * through create and runs its body straight away. The boolean from
 * shouldShowRequestPermissionRationale comes back boxed as the result.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.Function2;

import kotlin.Unit;

public final class CheckNotificationRationaleCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final PermissionHelper permissionHelper;

    public CheckNotificationRationaleCoroutine(
            Activity activity,
            PermissionHelper permissionHelper,
            Continuation completion
    ) {
        super(2, completion);
        this.activity = activity;
        this.permissionHelper = permissionHelper;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CheckNotificationRationaleCoroutine(activity, permissionHelper, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation works on its own copy bound to the given continuation, and create
        // ignores the scope argument.
        return ((CheckNotificationRationaleCoroutine) create(scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Q3.a_2.R(result);
        return activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
    }
}
