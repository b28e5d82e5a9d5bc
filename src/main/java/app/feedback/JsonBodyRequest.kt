/*
 * Adapts FeedbackRequest to untyped results: it takes the continuation from its handle and passes
 * the reply text to parse.
 */
package app.feedback

import coroutinesupport.ContinuationHandle

/** A request to the feedback service whose JSON reply its subclass reads (parse). */
abstract class JsonBodyRequest(method: Int, url: String, continuation: ContinuationHandle) :
    FeedbackRequest<Any?>(method, url, continuation.continuation) {
    /**
     * A JSONException thrown here becomes a ParseError in parseNetworkResponse.
     */
    @Throws(org.json.JSONException::class)
    abstract fun parse(str: String): Any?

    override fun parseResponse(response: String): Any? = parse(response)
}
