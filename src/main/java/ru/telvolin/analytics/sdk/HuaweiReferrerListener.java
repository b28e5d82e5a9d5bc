/*
 * Handles the Huawei install referrer setup callback: on success it reads and converts the
 * referrer details, otherwise it logs the response code. In each case it resumes the waiting
 * coroutine once, with the converted value or with null.
 */
package ru.telvolin.analytics.sdk;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

public final class HuaweiReferrerListener implements InstallReferrerStateListener {

    public final InstallReferrerClient client;
    public final InstallReferrerSourceImpl handler;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public HuaweiReferrerListener(InstallReferrerClient client, InstallReferrerSourceImpl handler, kotlinx.coroutines.CancellableContinuation continuation) {
        this.client = client;
        this.handler = handler;
        this.continuation = continuation;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        Object referrer = null;

        // Code 0 is the OK response; codes 1 to 3 are matched by number, and their log text names
        // each case.
        switch (i) {
            case -1:
                InstallReferrerLog.log("error:DISCONNECTED");
                break;
            //Response code: OK
            case 0:
                if (client.isReady()) {
                    Object details;
                    try {
                        // A throw from the read is held as a Result failure, so the callback still
                        // reaches resumeWith.
                        details = client.getInstallReferrer();
                    } catch (Throwable e) {
                        details = kotlin.ResultKt.createFailure(e);
                    }
                    // A failed read leaves referrer null, and toHuaweiReferrer is then called with
                    // null.
                    if (!(details instanceof kotlin.Result.Failure)) {
                        referrer = details;
                    }
                    referrer = handler.toHuaweiReferrer((ReferrerDetails) referrer);
                } else {
                    InstallReferrerLog.log("is not ready");
                }

                // The connection is ended after the read attempt, and any error from endConnection
                // is captured and not rethrown.
                try {
                    client.endConnection();
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
                break;
            case 1:
                InstallReferrerLog.log("error:UNAVAILABLE");
                break;
            case 2:
                InstallReferrerLog.log("error:NOT_SUPPORTED");
                break;
            case 3:
                InstallReferrerLog.log("error:DEVELOPER_ERROR");
                break;
            default:
                InstallReferrerLog.log("unknown response:" + i);
                break;
        }

        // referrer is null for every code except 0.
        this.continuation.resumeWith(referrer);
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        InstallReferrerLog.log("connection lost", null);
        // A disconnect resumes the waiting coroutine with null.
        continuation.resumeWith(null);
    }
}
