/*
 * Runs the feedback service's calls on a private Volley queue and exposes them as suspending calls
 * or an Rx Single. send builds each request with the caller's continuation, withRetries gives it
 * headers and a retry policy, and it is then added to the queue, where FeedbackRequest resumes or
 * fails that continuation. The api factory supplies every URL, chosen by the RequestType's
 * ordinal. A failed answer post is rethrown as UnsentException carrying a body that QueueManager
 * can send again.
 */
package app.feedback

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import feedback.shared.sdk.api.network.entities.Answer
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import feedback.shared.sdk.api.network.entities.DeviceInfo
import feedback.shared.sdk.api.network.entities.PostCampaignAnswersRequest
import feedback.shared.sdk.api.network.entities.PostVisitsRequest
import com.google.gson.Gson
import feedback.shared.sdk.api.network.entities.RequestType
import io.reactivex.rxjava3.core.Single
import java.io.File
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbSettings

/**
 * The feedback service's requests, where and with what the API factory ([api]) says: the campaigns
 * (GET_CAMPAIGNS), the answers of a campaign (POST_ANSWERS, CampaignSubmitRequest), and the visit
 * of a shown one (POST_VISITS, VisitsPostRequestBody); each is tried as often as the settings say.
 */
class NetworkApi(private val context: Context, private val api: MessageBundleBuilder) {
    /**
     * Built and started when the object is created, with its disk cache under the app's cache
     * folder; each NetworkApi has its own queue.
     */
    private val queue: RequestQueue =
        RequestQueue(DiskBasedCache(File(context.cacheDir, "ixrenia")), BasicNetwork(HurlStack())).apply { start() }
    /**
     * Read on every use, so timeouts and retry counts follow the current settings; it throws
     * NullPointerException when no settings are set.
     */
    private val settings: UxFbSettings get() = IxreNia.getSettings()!!

    suspend fun campaigns(): List<Campaign> = send { continuation ->
        object : FeedbackRequest<List<Campaign>>(Request.Method.GET, url(RequestType.GET_CAMPAIGNS), continuation) {
            // The list comes from the reply's data array, as in {"data":[...]}; a reply without
            // that array fails as a ParseError.
            override fun parseResponse(response: String) = Campaign.parseJsonArray(JSONObject(response).getJSONArray("data"))
        }
    }

    /**
     * Sends a campaign's answers; when they can't be sent, the failure carries them as QueueData:
     * the answers in their entity form (PostCampaignAnswersRequest, with the device the request
     * described), as Gson writes it.
     */
    suspend fun answers(results: CampaignPagesResult): Answer {
        // Captured as the request is built, so the catch can rebuild the entity from the exact
        // body that was sent.
        var body: ByteArray? = null
        try {
            return send { CampaignSubmitRequest(results, url(RequestType.POST_ANSWERS), it).also { request -> body = request.body } }
        } catch (e: Exception) {
            val gson = Gson()
            // Only the info object of the sent JSON body is read back, into DeviceInfo; the other
            // fields come from results and the current device token.
            val info = gson.fromJson(JSONObject(String(body!!)).getJSONObject("info").toString(), DeviceInfo::class.java)
            val entity = PostCampaignAnswersRequest(context.getDeviceToken(), results.campaignId, results.createdAtClient, results.pages, info, results.properties)
            // The original failure is kept as the cause, while the caller sees UnsentException in
            // place of the network error.
            throw UnsentException(QueueData(RequestType.POST_ANSWERS, gson.toJson(entity)), e)
        }
    }

    class UnsentException(val data: QueueData, cause: Exception) : Exception(cause)

    /** Sends a request kept in the queue again, with the body it had. */
    suspend fun resend(data: QueueData): Answer = send { continuation ->
        object : FeedbackRequest<Answer>(Request.Method.POST, url(data.requestType), continuation) {
            // Sends the stored body again unchanged; null data is sent as an empty body.
            override fun getBody() = data.data.orEmpty().toByteArray()
            // Expects {"data":{"answerId":...,"message":...,"statusCode":...}}; a missing key
            // fails the request as a ParseError.
            override fun parseResponse(response: String) =
                JSONObject(response).getJSONObject("data").run { Answer(getString("answerId"), getString("message"), getInt("statusCode")) }
        }
    }

    /**
     * Unlike the other calls, this one reports through an Rx emitter rather than a continuation.
     */
    fun visit(campaignId: Int): Single<Any> = Single.create { emitter ->
        val listener = EmitterResponseListener(emitters.ResultEmitter(emitter), 0)
        // The same listener object is passed as both the success listener and the error listener.
        queue.add(VisitsPostRequestBody(e2.o_2(url(RequestType.POST_VISITS)), PostVisitsRequest(campaignId), listener, listener).withRetries())
    }

    /**
     * The factory is asked on every call, with the enum's ordinal, so reordering RequestType
     * changes the number passed to it.
     */
    private fun url(type: RequestType) = api.create(type.ordinal).url

    /**
     * Every FeedbackRequest gets the headers the factory builds for GET_CAMPAIGNS; requests of
     * other classes get no headers set here. The timeout is given in seconds and converted to
     * milliseconds, with a backoff multiplier of 1 so each retry waits as long as the first: 10 s
     * and 2 retries means up to three attempts of 10000 ms each.
     */
    private fun <T> Request<T>.withRetries(): Request<T> = apply {
        (this as? FeedbackRequest<*>)?.extraHeaders = api.create(RequestType.GET_CAMPAIGNS.ordinal).headers
        retryPolicy = DefaultRetryPolicy(settings.socketTimeout * 1000, settings.retryCount, 1f)
    }

    /**
     * The request is queued inside suspendCancellableCoroutine, so the caller stays suspended
     * until deliverResponse or the error listener resumes it.
     */
    private suspend fun <T> send(request: (CancellableContinuation<T>) -> FeedbackRequest<T>): T =
        suspendCancellableCoroutine { continuation -> queue.add(request(continuation).withRetries()) }
}
