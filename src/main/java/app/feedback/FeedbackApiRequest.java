/*
 * Base for the SDK's JSON POST requests on Volley; subclasses supply the body. Volley parses the
 * reply with parseNetworkResponse on a worker thread. By default it then calls deliverResponse on
 * the main thread with the parsed value. The headers ask for JSON, and the body is declared as
 * UTF-8 JSON.
 */
package app.feedback;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A POST to the feedback service whose JSON body its subclass writes with gson; the reply's "data"
 * object (or the whole reply) is read as responseClass and handed to onResponse, a failure to
 * onError.
 */
public abstract class FeedbackApiRequest extends Request<Object> {
    /**
     * Typed as Object, so it must be cast to Gson before use.
     */
    public final Object gson = new Gson();
    private final Class<?> responseClass;
    private final Response.Listener<Object> onResponse;

    @SuppressWarnings("unchecked")
    public FeedbackApiRequest(String url, Class<?> responseClass, Response.Listener<?> onResponse, Response.ErrorListener onError) {
        super(Method.POST, url, onError);
        this.responseClass = responseClass;
        // Unchecked: the listener must accept whatever responseClass parses to, or delivery throws
        // ClassCastException.
        this.onResponse = (Response.Listener<Object>) onResponse;
    }

    @Override
    public Map getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            // The reply must be a JSON object; an array or malformed text throws and becomes a
            // ParseError.
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(new String(response.data, StandardCharsets.UTF_8)).getAsJsonObject();
            // Unwraps a top-level data member: {"data":{...}} parses the inner object, and a reply
            // without data parses whole.
            Object value = ((Gson) gson).fromJson(json.has("data") ? json.get("data") : json, responseClass);
            return Response.success(value, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        onResponse.onResponse(response);
    }
}
