/*
 * Maps each CampaignType constant's ordinal to a case number for switches on campaign type: POPUP
 * gets 1 and BOTTOM_SHEET gets 2, and any other ordinal stays 0.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.CampaignType;

public abstract class CampaignTypeSwitchMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$CampaignType;

    static {
        int[] is = new int[CampaignType.values().length];
        // Catching NoSuchFieldError leaves the slot at 0 when the loaded enum lacks the constant,
        // so class setup still succeeds.
        try {
            is[CampaignType.POPUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CampaignType.BOTTOM_SHEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$CampaignType = is;
    }
}
