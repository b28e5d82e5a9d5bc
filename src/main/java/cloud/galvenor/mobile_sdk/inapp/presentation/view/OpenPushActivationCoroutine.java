/*
 * Starts PushActivationActivity from a given activity as a suspend lambda. It passes along a
 * permission request id and a flag telling the activity not to route to settings. invoke builds a
 * fresh instance through create, runs the body, and returns Unit whatever the body returns.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import android.app.Activity;
import android.content.Intent;

import cloud.galvenor.mobile_sdk.inapp.presentation.actions.PushActivationActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.Function2;

import kotlin.Unit;

public final class OpenPushActivationCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final String requestId;

    public OpenPushActivationCoroutine(Activity activity, String requestId, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenPushActivationCoroutine(activity, requestId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OpenPushActivationCoroutine coroutine =
                (OpenPushActivationCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Q3.a_2.R(result);
        Activity activity = this.activity;
        Intent intent = new Intent(activity, PushActivationActivity.class);
        // The request id is passed through unchanged, null included; the route-to-settings extra
        // is always false on this path.
        intent.putExtra("runtime_permission_request_id", requestId);
        intent.putExtra("runtime_permission_route_to_settings", false);
        // startActivity runs directly inside invokeSuspend, so whatever thread runs this coroutine
        // is the one that launches the activity.
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
