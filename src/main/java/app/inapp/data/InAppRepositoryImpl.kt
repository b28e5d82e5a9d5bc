/*
 * Loads in-apps over HTTP from the base URL string resource, parses their JSON into InApp models
 * and records when each was shown. fetchInApps reads the whole list and also puts the
 * event-triggered ones, grouped by event, into session storage; fetchConfiguration re-fetches one
 * in-app under a semaphore shared across calls. Show times live as one JSON object in private
 * preferences that maps each id to its array of timestamps, and every write also adds the id to
 * the session's shown set.
 */
package app.inapp.data

import android.content.Context
import app.dispatch.SessionStorageManager
import app.inapp.domain.InAppRepository
import app.inapp.filter.ConfigurationResponse
import app.inapp.filter.JobStorageLimiter
import cloud.galvenor.mobile_sdk.inapp.domain.models.Element
import cloud.galvenor.mobile_sdk.inapp.domain.models.Frequency
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType.Snackbar.Position
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withPermit
import org.json.JSONArray
import org.json.JSONObject
import ru.sytenor.plus.R
import sdk.AppDispatchers

/** In-apps from the backend's configuration ("v1/inapps/config"); show times kept in the SDK's preferences. */
class InAppRepositoryImpl(val sessionStorage: SessionStorageManager) : InAppRepository {
    private val context get() = AppDispatchers.context
    private val prefs get() = context.getSharedPreferences("galvenor_sdk", Context.MODE_PRIVATE)

    override suspend fun fetchInApps(): List<InApp> {
        // URL.readText reads the whole response into memory; network and JSON errors propagate to
        // the caller.
        val json = JSONObject(URL(context.getString(R.string.galvenor_base_url) + "v1/inapps/config").readText())
        val inApps = json.getJSONArray("inapps").let { array -> (0 until array.length()).map { parse(array.getJSONObject(it)) } }
        // Keys are lower-cased with Locale.ROOT, so events "AppOpen" and "appopen" share one list;
        // in-apps with no event are left out of the map.
        val byEvent = inApps.filter { it.event != null }.groupBy { it.event!!.lowercase(Locale.ROOT) }
        sessionStorage.operationalInApps = byEvent
        sessionStorage.targetingOperationalInApps = byEvent
        return inApps
    }

    override suspend fun fetchConfiguration(inApp: InApp, limiter: Ref.ObjectRef<JobStorageLimiter?>): ConfigurationResponse? {
        // The limiter is made on first use and stored back into the caller's ref, so every later
        // call with that ref shares its two default permits.
        val storage = limiter.element ?: JobStorageLimiter().also { limiter.element = it }
        return storage.semaphore.withPermit {
            val connection = URL(context.getString(R.string.galvenor_base_url) + "v1/inapps/" + URLEncoder.encode(inApp.id, "UTF-8")).openConnection() as HttpURLConnection
            try {
                // A 404 means the backend no longer has the in-app and gives null; any other
                // status reads the body, and an error status makes inputStream throw.
                if (connection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) null
                else ConfigurationResponse(parse(JSONObject(connection.inputStream.reader().readText())))
            } finally {
                connection.disconnect()
            }
        }
    }

    override fun markAsSeen(inApp: InApp): Boolean = keepShown(inApp.id, System.currentTimeMillis())

    private fun parse(json: JSONObject): InApp {
        val frequency = json.getJSONObject("frequency")
        // kind picks the frequency: "lifetime", "once_per_session", or anything else read as a
        // delay from "time" and a TimeUnit constant name such as "HOURS" in "unit".
        val delay = when (frequency.getString("kind")) {
            "lifetime" -> Frequency.Delay.LifetimeDelay
            "once_per_session" -> Frequency.Delay.OneTimePerSession
            else -> Frequency.Delay.TimeDelay(frequency.getLong("time"), TimeUnit.valueOf(frequency.getString("unit")))
        }
        val id = json.getString("id")
        val form = json.getJSONObject("form")
        // Only form type "snackbar" is native; anything else, a missing type included, becomes a
        // web view with one layer.
        val type = if (form.optString("type") == "snackbar") parseSnackbar(id, form) else {
            val params = form.optJSONObject("params") ?: JSONObject()
            val layer = Layer.WebViewLayer(
                form.getString("baseUrl"), form.optString("contentUrl").ifEmpty { null }, form.optString("html").ifEmpty { null },
                params.keys().asSequence().associateWith { params.getString(it) },
            )
            InAppType.WebView(id, listOf(layer))
        }
        // isNull is true both for a missing key and for JSON null, so either gives a null event,
        // which marks a startup in-app; a missing isPriority reads as false.
        return InApp(id, json.optBoolean("isPriority"), Frequency(delay), json.optString("event").takeUnless { json.isNull("event") }, type)
    }

    /** A native in-app: its image layers (each with its action), close button and position. */
    private fun parseSnackbar(id: String, form: JSONObject): InAppType.Snackbar {
        val layers = form.getJSONArray("layers").let { array ->
            (0 until array.length()).map { array.getJSONObject(it) }.map { layer ->
                val action = layer.getJSONObject("action")
                // Only "pushPermission" is special; every other action type is read as a redirect
                // and must carry a url.
                Layer.ImageLayer(layer.getString("image"), when (action.getString("type")) {
                    "pushPermission" -> Layer.ImageLayer.Action.PushPermission(action.optString("payload"))
                    else -> Layer.ImageLayer.Action.RedirectUrl(action.getString("url"), action.optString("payload"))
                })
            }
        }
        val elements = (form.optJSONArray("elements") ?: JSONArray()).let { array ->
            (0 until array.length()).map { array.getJSONObject(it).getJSONObject("size") }.map { size ->
                Element.CloseButton(Element.CloseButton.Size(Element.CloseButton.Size.Kind.valueOf(size.getString("kind").uppercase(Locale.ROOT)), size.getInt("width"), size.getInt("height")))
            }
        }
        val position = form.getJSONObject("position")
        val margin = position.getJSONObject("margin")
        return InAppType.Snackbar(id, layers, elements, Position(
            Position.Gravity(Position.Gravity.VerticalGravity.valueOf(position.getString("gravity").uppercase(Locale.ROOT))),
            Position.Margin(Position.Margin.MarginKind.valueOf(margin.getString("kind").uppercase(Locale.ROOT)),
                margin.optInt("left"), margin.optInt("top"), margin.optInt("right"), margin.optInt("bottom")),
        ))
    }

    /** When each in-app was shown, by its id. */
    fun getShownTimestamps(): Map<String, List<Long>?> {
        val json = JSONObject(prefs.getString(KEY_SHOWN, "{}")!!)
        return json.keys().asSequence().associateWith { id -> json.getJSONArray(id).let { a -> (0 until a.length()).map { a.getLong(it) } } }
    }

    override fun saveShownInApp(inAppId: String, time: Long) {
        keepShown(inAppId, time)
    }

    /**
     * Synchronized so two shows cannot read the same JSON and lose each other's timestamp in this
     * read-modify-write.
     */
    @Synchronized
    private fun keepShown(inAppId: String, time: Long): Boolean {
        val json = JSONObject(prefs.getString(KEY_SHOWN, "{}")!!)
        // Times are appended to the id's array in call order, so two shows give [t1, t2].
        json.put(inAppId, (json.optJSONArray(inAppId) ?: JSONArray()).put(time))
        sessionStorage.inAppsShownInSession += inAppId
        return prefs.edit().putString(KEY_SHOWN, json.toString()).commit()
    }

    private companion object {
        const val KEY_SHOWN = "key_shown_inapps"
    }
}
