/*
 * Maps RequestType ordinals to case numbers for switches on request type: GET_CAMPAIGNS gets 1,
 * POST_VISITS 2, POST_ANSWERS 3 and POST_SCREENSHOT 4. A constant the loaded enum lacks is caught
 * and leaves its slot at 0, the same value as any unlisted ordinal.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.RequestType;

public abstract class RequestTypeSwitchMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$RequestType;

    static {
        int[] is = new int[RequestType.values().length];
        try {
            is[RequestType.GET_CAMPAIGNS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RequestType.POST_VISITS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RequestType.POST_ANSWERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RequestType.POST_SCREENSHOT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$RequestType = is;
    }
}
