/*
 * Posts a visits request: builder.a() feeds the base request, replies parse as PostVisitsResponse,
 * and headers come unchanged from the base class.
 */
package app.feedback

import com.google.gson.Gson
import feedback.shared.sdk.api.network.entities.PostVisitsRequest
import feedback.shared.sdk.api.network.entities.PostVisitsResponse

class VisitsPostRequestBody(
    builder: e2.o_2,
    @JvmField val request: PostVisitsRequest,
    onResponse: RequestCallback,
    onError: RequestCallback
) : FeedbackApiRequest(builder.a(), PostVisitsResponse::class.java, onResponse, onError) {

    override fun getBody(): ByteArray {
        val json = (gson as Gson).toJson(request)
        // The request is sent as UTF-8 JSON, and a null toJson result becomes an empty body.
        return (json ?: "").toByteArray(Charsets.UTF_8)
    }

    override fun getHeaders(): Map<*, *>? {
        return super.getHeaders()
    }
}
