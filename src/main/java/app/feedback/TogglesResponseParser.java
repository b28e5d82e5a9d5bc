/*
 * Parses a toggles response body as JSON into a GetTogglesResponse.
 */
package app.feedback;

import coroutinesupport.ContinuationHandle;
import feedback.shared.sdk.api.network.entities.GetTogglesResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class TogglesResponseParser extends JsonBodyRequest {
    public TogglesResponseParser(int i, String str, ContinuationHandle continuation) {
        super(i, str, continuation);
    }

    @Override
    public final Object parse(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        return new GetTogglesResponse(jSONObject.optBoolean("togglesStatus"));
    }
}
