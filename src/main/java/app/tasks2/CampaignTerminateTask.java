/*
 * Sends an onCampaignTerminate call over the listener's MethodChannel, carrying the campaign id,
 * event name, terminated page, total page count and invocation id. Every value is fixed at
 * construction, so each run sends an identical message.
 */
package app.tasks2;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import io.flutter.plugin.common.MethodChannel;

import work.info.CampaignListener;

public final class CampaignTerminateTask implements Runnable {

    public final CampaignListener owner;

    public final int campaignId;

    public final String eventName;

    public final int terminatedPage;

    public final int totalPages;

    public final String invocationId;

    public CampaignTerminateTask(
            CampaignListener campaignListener,
            int campaignId,
            String eventName,
            int terminatedPage,
            int totalPages,
            String invocationId
    ) {
        this.owner = campaignListener;
        this.campaignId = campaignId;
        this.eventName = eventName;
        this.terminatedPage = terminatedPage;
        this.totalPages = totalPages;
        this.invocationId = invocationId;
    }

    /**
     * campaignId, terminatedPage and totalPages go out as boxed ints rather than strings, so the
     * receiving side gets numbers.
     */
    @Override
    public final void run() {
        ((MethodChannel) this.owner
                .channel)
                .invokeMethod(
                        "onCampaignTerminate",
                        MapsKt.mapOf(
                                new Pair("campaignId", this.campaignId),
                                new Pair("eventName", this.eventName),
                                new Pair("terminatedPage", this.terminatedPage),
                                new Pair("totalPages", this.totalPages),
                                new Pair("invocationId", this.invocationId)));
    }
}
