/*
 * Listens for the Google Play install referrer connection and resumes a waiting coroutine with the
 * converted referrer, or with null on any failure, an unready client or a disconnect. Only the OK
 * response reads details; every other code only logs.
 */
package ru.telvolin.analytics.sdk;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class GoogleReferrerListener implements InstallReferrerStateListener {

    public final InstallReferrerClient client;
    public final InstallReferrerSourceImpl handler;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public GoogleReferrerListener(InstallReferrerClient client, InstallReferrerSourceImpl handler, kotlinx.coroutines.CancellableContinuation continuation) {
        this.client = client;
        this.handler = handler;
        this.continuation = continuation;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        Object referrer = null;

        // Response -1 is handled as a disconnect and only logs, leaving referrer null.
        switch (i) {
            case -1:
                InstallReferrerLog.log("error:DISCONNECTED");
                break;
            //Response code: OK
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // When the client is not ready, nothing is read and referrer stays null.
                if (client.isReady()) {
                    Object details;
                    // A throw from getInstallReferrer is captured as a Result failure instead of
                    // escaping the callback, so the continuation below is still resumed.
                    try {
                        details = client.getInstallReferrer();
                    } catch (Throwable e) {
                        details = kotlin.ResultKt.createFailure(e);
                    }
                    // On a failure referrer stays null, and toGoogleReferrer still runs and
                    // receives null.
                    if (!(details instanceof kotlin.Result.Failure)) {
                        referrer = details;
                    }
                    referrer = handler.toGoogleReferrer((ReferrerDetails) referrer);
                } else {
                    InstallReferrerLog.log("is not ready");
                }

                // The connection is ended on the OK path whether or not the read succeeded, and
                // any throw from endConnection is captured and dropped.
                try {
                    client.endConnection();
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                InstallReferrerLog.log("error:UNAVAILABLE");
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                InstallReferrerLog.log("error:NOT_SUPPORTED");
                break;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                InstallReferrerLog.log("error:DEVELOPER_ERROR");
                break;
            default:
                InstallReferrerLog.log("unknown response:" + i);
                break;
        }

        // Every branch reaches this point, so each setup callback resumes the continuation once;
        // referrer can be non-null only on the OK path.
        this.continuation.resumeWith(referrer);
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // A lost connection resumes the waiting coroutine with null.
        InstallReferrerLog.log("connection lost", null);
        continuation.resumeWith(null);
    }
}
