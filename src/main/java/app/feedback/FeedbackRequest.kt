/*
 * Turns a Volley request into a suspending call. The constructor binds the error listener and
 * cancellation to one continuation. parseNetworkResponse decodes the UTF-8 body through the
 * subclass's parseResponse, and deliverResponse resumes the caller with the result.
 */
package app.feedback

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A request to the feedback service whose JSON reply, read by [parseResponse], resumes the
 * continuation; a failed request resumes it with the error, and a cancelled continuation cancels it.
 */
abstract class FeedbackRequest<T>(method: Int, url: String, private val continuation: CancellableContinuation<T>) :
    Request<T>(method, url, VolleyErrorListener(continuation, 0)) {

    init {
        // Registered at construction, so when the caller's coroutine is cancelled the queued
        // Volley request is cancelled too and its reply is not delivered.
        continuation.invokeOnCancellation { cancel() }
    }

    /** What the API factory has every request carry (the app's token, the API version, the device). */
    var extraHeaders: Map<String, String> = emptyMap()

    abstract fun parseResponse(response: String): T

    /**
     * A new map is built on every call, so the Accept entry never ends up in extraHeaders, and it
     * overrides any Accept given there.
     */
    override fun getHeaders(): MutableMap<String, String> = HashMap(extraHeaders).apply { put("Accept", "application/json") }

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> = try {
        Response.success(parseResponse(String(response.data, Charsets.UTF_8)), HttpHeaderParser.parseCacheHeaders(response))
    } catch (e: Exception) {
        // Any exception from parsing, JSONException included, becomes a ParseError, which Volley
        // passes to the error listener instead of deliverResponse.
        Response.error(ParseError(e))
    }

    override fun deliverResponse(response: T) {
        // The isActive check skips a continuation that has already been cancelled or completed, so
        // a late reply is dropped.
        if (continuation.isActive) continuation.resume(response)
    }
}
