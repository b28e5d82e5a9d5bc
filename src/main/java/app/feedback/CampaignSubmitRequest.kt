/*
 * Builds a Volley POST that submits a finished campaign. getBody turns the CampaignPagesResult and
 * freshly read device details into UTF-8 JSON. getHeaders adds an Idempotency-Key derived from the
 * same submission. parseResponse turns the reply into an Answer, and the continuation is handed to
 * FeedbackRequest. Two lazily injected values supply contexts: the request context is used for
 * permission checks, connectivity and the uid, and the application context supplies the token used
 * in the key.
 */
package app.feedback

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.android.volley.Request
import feedback.shared.sdk.api.network.entities.Answer
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import feedback.shared.sdk.api.network.entities.DeviceInfo
import feedback.shared.sdk.api.network.entities.FieldType
import java.net.Inet4Address
import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONArray
import org.json.JSONObject

class CampaignSubmitRequest(private val pagesResult: CampaignPagesResult, url: String, continuation: CancellableContinuation<Answer>) :
    FeedbackRequest<Answer>(Request.Method.POST, url, continuation) {

    private val appContextLazy: Lazy<Context> = inject()
    private val requestContextLazy: Lazy<RequestContext> = inject()

    override fun parseResponse(response: String): Answer {

        requestContextLazy.value

        return with(JSONObject(response)) {

            // Expects {"data":{"answerId":…,"message":…,"statusCode":…}}; a missing key or a wrong
            // type makes JSONObject throw JSONException, so no partial Answer is built.
            with(getJSONObject("data")) {
                val answerId = getString("answerId")
                val message = getString("message")
                val statusCode = getInt("statusCode")

                Answer(answerId, message, statusCode)
            }
        }
    }

    override fun getBody(): ByteArray {
        val context = requestContextLazy.value.context
        return with(pagesResult) {
            val jsonBody = JSONObject()
            jsonBody.put("campaignId", campaignId)

            // ZZ yields an RFC 822 offset such as +0300, which has no colon.
            val createdAtClientISO = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", Locale.US).format(createdAtClient)
            // Inserting ':' two characters before the end turns +0300 into +03:00, an ISO 8601
            // offset; this relies on the offset being the last four characters.
            val formattedNumber = StringBuilder(createdAtClientISO).insert(createdAtClientISO.length - 2, ":").toString()

            jsonBody.put("createdAtClient", formattedNumber)

            // Sizes are read from the system Resources rather than from the activity's context.
            val width = Resources.getSystem().displayMetrics.widthPixels
            val height = Resources.getSystem().displayMetrics.heightPixels
            val os = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

            // Screens with a diagonal of at least 6.8 inches are reported as tablets
            val sizeMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            // Example: 1080×2400 px at 400 dpi on both axes gives 2.7 in × 6.0 in, a diagonal of
            // √43.29 ≈ 6.58, so the device is reported as mobile.
            val heightInches = sizeMetrics.heightPixels / sizeMetrics.ydpi
            val widthInches = sizeMetrics.widthPixels / sizeMetrics.xdpi
            val heightInchesDouble = heightInches.toDouble()
            val device = if (Math.sqrt(heightInchesDouble * heightInchesDouble + widthInches * widthInches) >= 6.8) "tablet" else "mobile"

            // First non-loopback IPv4 address of the device
            val ip = if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Any exception while enumerating interfaces gives "error", no matching address
                // gives "unknown", and a missing ACCESS_NETWORK_STATE grant gives "permission
                // denied".
                try {
                    NetworkInterface.getNetworkInterfaces().asSequence()
                        .flatMap { it.inetAddresses.asSequence() }
                        .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
                        ?.hostAddress ?: "unknown"
                } catch (e: Exception) {
                    "error"
                }
            } else {
                "permission denied"
            }

            val orientationMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            // A square screen counts as portrait, since only a width strictly greater than the
            // height is landscape.
            val orientation = if (orientationMetrics.widthPixels > orientationMetrics.heightPixels) "landscape" else "portrait"

            val network = if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, activeNetwork is null and the capabilities come back
                // null, which is reported as "unknown".
                val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Transports are tested in order, so a network reporting both Wi-Fi and cellular
                // is labelled wifi; any other transport falls to "unknown".
                when {
                    capabilities == null -> "unknown"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                    else -> "unknown"
                }
            } else {
                "permission denied"
            }

            // This is a three-letter ISO 639-2 code such as "eng", and isO3Language throws
            // MissingResourceException when the locale has no such code.
            val language = Locale.getDefault().isO3Language

            // DeviceInfo only groups the values; its fields are copied one by one into the info
            // object below.
            val deviceInfo = DeviceInfo(width, height, os, device, Build.BRAND, Build.MODEL, ip, orientation, network, language)

            val infoJson = JSONObject()
            infoJson.apply {
                put("device", deviceInfo.device)
                put("deviceModel", deviceInfo.deviceModel)
                put("deviceVendor", deviceInfo.deviceVendor)
                put("height", deviceInfo.height)
                put("ip", deviceInfo.ip)
                put("language", deviceInfo.language)
                put("network", deviceInfo.network)
                put("orientation", deviceInfo.orientation)
                put("os", deviceInfo.os)
                put("width", deviceInfo.width)
            }

            jsonBody.put("info", infoJson)

            val pagesJson = JSONArray()

            // Pages and their fields keep the order of pagesResult, with one JSON object each.
            for (page in pages) {
                val pageJson = JSONObject()
                pageJson.put("close", page.close)
                pageJson.put("externalLink", page.externalLink)

                val fieldsJson = JSONArray()

                for (field in page.fields) {
                    val fieldJson = JSONObject()
                    fieldJson.put("fieldId", field.fieldId)
                    fieldJson.put("type", FieldType.to(field.type))

                    // The shape of value depends on the type. Numeric types send the first entry
                    // as an Int, CHECK_BOXES and SCREENSHOT send every entry, RADIO_BUTTONS, EMAIL
                    // and COMMENT send the first entry unchanged, and other types omit value. A
                    // type that reads first() throws NoSuchElementException when values is empty.
                    when (field.type) {

                        FieldType.NPS,
                        FieldType.RATING,
                        FieldType.STARS,
                        FieldType.SMILES -> fieldJson.put("value", field.values.first().toInt())

                        FieldType.SCREENSHOT,
                        FieldType.CHECK_BOXES -> fieldJson.put("value", JSONArray().apply { field.values.forEach(::put) })

                        FieldType.RADIO_BUTTONS,
                        FieldType.EMAIL,
                        FieldType.COMMENT -> fieldJson.put("value", field.values.first())

                        else -> {
                        }
                    }

                    // Only choice fields get a position: CHECK_BOXES sends every position as an
                    // Int, and RADIO_BUTTONS sends the first position, or 0 when there is none.
                    when (field.type) {

                        FieldType.CHECK_BOXES -> fieldJson.put("position", JSONArray().apply { field.positions.forEach { put(it.toInt()) } })
                        FieldType.RADIO_BUTTONS -> fieldJson.put("position", field.positions.firstOrNull() ?: 0)
                        else -> {
                        }
                    }

                    // The scenarios array is always written, and it is empty when the field has no
                    // scenarios.
                    val scenariosJson = JSONArray().apply {
                        field.scenarios.forEach { put(it) }
                    }

                    fieldJson.put("scenarios", scenariosJson)

                    fieldsJson.put(fieldJson)
                }

                pageJson.put("fields", fieldsJson)
                pageJson.put("pageId", page.pageId)

                pagesJson.put(pageJson)
            }

            jsonBody.put("pages", pagesJson)

            val propertiesJson = JSONObject()
            // Each entry becomes a key of the properties object, and an empty collection still
            // sends {}.
            for ((key, value) in properties) {
                propertiesJson.put(key, value)
            }

            jsonBody.put("properties", propertiesJson)
            // The uid uses the request context's device token, while getHeaders builds the key
            // from the application context's token.
            jsonBody.put("uid", context.getDeviceToken())

            // The whole body is rebuilt on every getBody call, so the device fields reflect the
            // moment of sending.
            jsonBody.toString().toByteArray(Charsets.UTF_8)
        }
    }

    override fun getHeaders(): MutableMap<String, String> {
        with(pagesResult) {

            // The key input is 8 bytes of createdAtClient milliseconds and 4 bytes of campaignId,
            // both big-endian, followed by the UTF-8 token bytes; for example, campaignId 7
            // contributes 00 00 00 07.
            val bytesTime = ByteBuffer.allocate(8).putLong(createdAtClient.time).array()
            val bytesCampaignId = ByteBuffer.allocate(4).putInt(campaignId).array()
            val bytesDeviceId = appContextLazy.value.getDeviceToken().encodeToByteArray()

            val source = bytesTime + bytesCampaignId + bytesDeviceId

            // nameUUIDFromBytes gives an MD5-based version 3 UUID, so the same time, campaign and
            // token always produce the same key and a repeated submission carries an identical
            // Idempotency-Key.
            val uuid = UUID.nameUUIDFromBytes(source).toString()

            // The cast requires the base class to return a HashMap; its headers are kept and
            // Idempotency-Key is set on top of them.
            val headers = super.getHeaders() as HashMap

            headers["Idempotency-Key"] = uuid

            return headers
        }
    }
}
