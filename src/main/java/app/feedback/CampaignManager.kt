package app.feedback

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import feedback.shared.sdk.api.network.entities.PageResult
import feedback.shared.sdk.api.network.entities.PageType
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbSettings
import ru.sytenor.plus.R

/**
 * Runs campaigns: fetches the one the feedback service has for an event, shows it over the current
 * activity, sends its answers, and tells the campaign listener each step. One campaign is shown at
 * a time.
 */
class CampaignManager(private val context: Context, private val appId: String) {
    private val activities = ActivityProvider().also { (context as Application).registerActivityLifecycleCallbacks(it) }
    private val baseUrl = context.getString(R.string.ixrenia_base_url)
    private val queue: RequestQueue by lazy {
        RequestQueue(DiskBasedCache(File(context.cacheDir, "ixrenia")), BasicNetwork(HurlStack())).apply { start() }
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var dialog: FeedbackDialog? = null

    init {
        FeedbackInjector.instances[Context::class.java] = context
        FeedbackInjector.instances[RequestContext::class.java] = RequestContext(context)
    }

    private val settings: UxFbSettings get() = IxreNia.getSettings()!!

    /** Starts the campaign for [event]; gives the invocation id that its callbacks carry. */
    fun start(event: String, attributes: UxFbAttributes): String {
        val invocationId = UUID.randomUUID().toString()
        scope.launch {
            val listener = IxreNia.campaignListener
            val campaign = try {
                fetch(event, attributes)
            } catch (e: Exception) {
                IxreNia.log("No campaign for $event: $e")
                null
            }
            if (campaign == null || dialog != null) {
                IxreNia.log("No campaign to start for $event")
                listener?.uxFbNoCampaignToStart(invocationId, event)
                return@launch
            }
            listener?.uxFbOnReady()
            delay(settings.startGlobalDelayTimer * 1000L)
            val activity = activities.activityRef.get()
            if (activity == null || dialog != null) {
                listener?.uxFbNoCampaignToStart(invocationId, event)
                return@launch
            }
            show(activity, campaign, event, invocationId)
        }
        return invocationId
    }

    /** Closes the campaign on screen, as the user would. */
    fun stop() {
        dialog?.cancel()
    }

    private fun show(activity: android.app.Activity, campaign: Campaign, event: String, invocationId: String) {
        val listener = IxreNia.campaignListener
        val results = ArrayList<PageResult>()
        var finished = false
        val shown = FeedbackDialog(activity, campaign, IxreNia.getTheme()!!, ::screenshot) { page, button, fields ->
            val close = button.action == "close"
            results += PageResult(campaign.pages[page].id, close = if (close) 1 else 0, fields = fields)
            if (settings.fieldsEventEnabled) {
                listener?.uxFbOnFieldsEvent(invocationId, campaign.id, event, fields.associate { it.fieldId to it.values.toTypedArray() })
            }
            if (close || campaign.pages[page].type == PageType.LAST || page + 1 == campaign.pages.size) {
                finished = !close
                dialog?.dismiss()
            } else {
                dialog?.setProgress(page + 1)
            }
        }
        shown.setOnDismissListener {
            dialog = null
            if (results.isNotEmpty()) submit(campaign, results)
            if (finished) listener?.uxFbOnFinishCampaign(invocationId, campaign.id, event)
            else listener?.uxFbOnTerminateCampaign(invocationId, campaign.id, event, shown.page + 1, campaign.pages.size)
        }
        dialog = shown
        shown.setProgress(0)
        shown.show()
        listener?.uxFbOnStartCampaign(invocationId, campaign.id, event)
    }

    private suspend fun fetch(event: String, attributes: UxFbAttributes): Campaign? {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        val values = JSONObject()
        attributes.getValuesMap().forEach { (name, value) -> values.put(name, if (value is Date) iso.format(value) else value) }
        val body = JSONObject().put("appId", appId).put("event", event).put("attributes", values)
            .put("properties", JSONObject(IxreNia.getProperties() as Map<*, *>)).put("uid", context.getDeviceToken())
        return send { continuation ->
            object : FeedbackRequest<Campaign?>(Request.Method.POST, baseUrl + "v1/campaigns/start", continuation) {
                override fun getBody() = body.toString().toByteArray()
                override fun parseResponse(response: String) =
                    JSONObject(response).optJSONObject("data")?.let { Campaign.parseJson(it) }
            }
        }
    }

    private fun submit(campaign: Campaign, results: List<PageResult>) = scope.launch {
        try {
            val pages = CampaignPagesResult(campaign.id, Date(), results, HashMap(IxreNia.getProperties()))
            val answer = send { CampaignSubmitRequest(pages, baseUrl + "v1/answers", it) }
            IxreNia.log("Answers of campaign ${campaign.id} sent: ${answer.answerId}")
        } catch (e: Exception) {
            IxreNia.log("Answers of campaign ${campaign.id} not sent: $e")
        }
    }

    /** Takes a screenshot of the host screen, uploads it and hands on its address. */
    private fun screenshot(done: (String) -> Unit) {
        val bitmap = ScreenshotCapturer(activities, PlatformCodeResolver(settings)).captureScreenshot()
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        scope.launch {
            try {
                done(send { continuation ->
                    object : FeedbackRequest<String>(Request.Method.POST, baseUrl + "v1/screenshots", continuation) {
                        override fun getBody() = png
                        override fun getBodyContentType() = "image/png"
                        override fun parseResponse(response: String) = JSONObject(response).getJSONObject("data").getString("url")
                    }
                })
            } catch (e: Exception) {
                IxreNia.log("Screenshot not sent: $e")
            }
        }
    }

    private suspend fun <T> send(request: (CancellableContinuation<T>) -> FeedbackRequest<T>): T =
        suspendCancellableCoroutine { continuation ->
            queue.add(request(continuation).apply {
                retryPolicy = DefaultRetryPolicy(settings.socketTimeout * 1000, settings.retryCount, 1f)
            })
        }
}
