/*
 * Forwards a campaign event to the Flutter side by invoking a method on the listener's
 * MethodChannel. The argument map holds the campaign id, event name and invocation id. Kind 0
 * sends onCampaignFinish, and every other kind sends onCampaignShow. All values are final fields
 * set at construction, so running the task later sends the values it was built with.
 */
package app.tasks2;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import io.flutter.plugin.common.MethodChannel;

import work.info.CampaignListener;

public final class CampaignEventTask implements Runnable {

    public final int kind;

    public final CampaignListener owner;

    public final int campaignId;

    public final String eventName;

    public final String invocationId;

    public CampaignEventTask(CampaignListener campaignListener, int campaignId, String eventName, String invocationId, int kind) {
        this.kind = kind;
        this.owner = campaignListener;
        this.campaignId = campaignId;
        this.eventName = eventName;
        this.invocationId = invocationId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The campaign id is sent as a boxed int here, while CampaignLoadTask sends it as a
            // String.
            case 0:
                ((MethodChannel)this.owner.channel).invokeMethod(
                        "onCampaignFinish",
                        MapsKt.mapOf(
                                new Pair("campaignId", this.campaignId),
                                new Pair("eventName", this.eventName),
                                new Pair("invocationId", this.invocationId)));
                // Without this return, control would fall into the default branch and send
                // onCampaignShow as well.
                return;
            default:
                ((MethodChannel)this.owner.channel).invokeMethod(
                        "onCampaignShow",
                        MapsKt.mapOf(
                                new Pair("campaignId", this.campaignId),
                                new Pair("eventName", this.eventName),
                                new Pair("invocationId", this.invocationId)));
        }
    }
}
