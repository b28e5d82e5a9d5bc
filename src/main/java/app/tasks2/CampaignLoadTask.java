/*
 * One Runnable serves two jobs, chosen by which constructor built it: kind 0 reports a campaign
 * answer to Flutter, and kind 1 runs one upload attempt. The generic fields change meaning per
 * kind. owner is the listener or the retrier, payload the field-value map or the upload request,
 * index the campaign id or the attempt number, and callback the invocation id or the completion
 * Runnable. run casts them back by kind, so each constructor's field assignments must stay in step
 * with run.
 */
package app.tasks2;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import lambdas.DispatchTask;

import request.UploadRequest;

import store.GuardedStore;
import store.LocalStore;

import sync.SyncException;
import sync.SyncGuard;

import upload.RescheduleTask;
import upload.UploadRetrier;
import upload.UploadScheduler;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import work.info.CampaignListener;

public final class CampaignLoadTask implements Runnable {

    public final int kind;

    public final Object owner;

    public final Object payload;

    public final int index;

    public final Object callback;

    public CampaignLoadTask(CampaignListener campaignListener, int campaignId, Map fieldValues, String invocationId) {
        this.kind = 0;
        this.owner = campaignListener;
        this.index = campaignId;
        this.payload = fieldValues;
        this.callback = invocationId;
    }

    public CampaignLoadTask(UploadRetrier retrier, UploadRequest data, int attempt, Runnable done) {
        this.kind = 1;
        this.owner = retrier;
        this.payload = data;
        this.index = attempt;
        this.callback = done;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CampaignListener campaignListener = (CampaignListener)this.owner;
                // The field values travel as one JSON string, so a map with rating=5 is sent as
                // {"rating":5}.
                Map fieldValues = (Map)this.payload;
                String invocationId = (String)this.callback;
                ((MethodChannel)campaignListener.channel).invokeMethod(
                        "onCampaignAnswered",
                        MapsKt.mapOf(
                                new Pair("campaignId", String.valueOf(this.index)),
                                new Pair("fieldValues", new JSONObject(fieldValues).toString()),
                                new Pair("invocationId", invocationId)));
                return;
            default:
                UploadRetrier retrier = (UploadRetrier)this.owner;
                UploadRequest data = (UploadRequest)this.payload;
                int attempt = this.index;
                Runnable done = (Runnable)this.callback;
                SyncGuard executor = retrier.guard;

                try {
                    LocalStore policy = retrier.store;
                    // The store's DispatchTask runs under the guard before connectivity is
                    // checked, and a SyncException thrown there skips the upload entirely.
                    Objects.requireNonNull(policy);
                    ((GuardedStore)executor).runGuarded(new DispatchTask(policy, 18));
                    // A null active network is treated the same as a network that is not
                    // connected.
                    NetworkInfo networkInfo = ((ConnectivityManager)retrier.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        retrier.upload(data, attempt);
                        return;
                    }

                    // Without a connection the upload is handed back for a later attempt.
                    ((GuardedStore)executor).runGuarded(new RescheduleTask(retrier, data, attempt));
                    return;
                } catch (SyncException e) {
                    // When the guard fails, the request is scheduled again with the attempt count
                    // raised by one, so attempt 2 is scheduled as attempt 3.
                    UploadScheduler policy = retrier.scheduler;
                    policy.schedule(data, attempt + 1, false);
                } finally {
                    // done runs on every path: after an upload, after rescheduling, after the
                    // catch, and also when any other exception propagates.
                    done.run();
                }

        }
    }
}
