/*
 * Builds a table when the class first loads that maps RequestType ordinals to case numbers.
 * GET_CAMPAIGNS, POST_VISITS, POST_ANSWERS and POST_SCREENSHOT become 1 through 4.
 */
package app.feedback;

import feedback.shared.sdk.api.network.entities.RequestType;

// Ordinal lookup table used by switches over RequestType.
public abstract class RequestTypeMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$RequestType;

    static {
        // Slots for request types not listed stay 0 and match no numbered case.
        int[] requestTypes = new int[RequestType.values().length];
        // Catching NoSuchFieldError lets the class load when a constant is missing at run time.
        try {
            requestTypes[RequestType.GET_CAMPAIGNS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[RequestType.POST_VISITS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[RequestType.POST_ANSWERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[RequestType.POST_SCREENSHOT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$RequestType = requestTypes;
    }
}
