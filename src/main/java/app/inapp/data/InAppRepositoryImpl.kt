package app.inapp.data

import android.content.Context
import app.dispatch.SessionStorageManager
import app.inapp.domain.InAppRepository
import cloud.galvenor.mobile_sdk.inapp.domain.models.Frequency
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import ru.sytenor.plus.R
import sdk.AppDispatchers

/** In-apps from the backend's configuration ("v1/inapps/config"); show times kept in the SDK's preferences. */
class InAppRepositoryImpl(val sessionStorage: SessionStorageManager) : InAppRepository {
    private val context get() = AppDispatchers.context
    private val prefs get() = context.getSharedPreferences("galvenor_sdk", Context.MODE_PRIVATE)

    override suspend fun fetchInApps(): List<InApp> {
        val json = JSONObject(URL(context.getString(R.string.galvenor_base_url) + "v1/inapps/config").readText())
        val inApps = json.getJSONArray("inapps").let { array -> (0 until array.length()).map { parse(array.getJSONObject(it)) } }
        val byEvent = inApps.filter { it.event != null }.groupBy { it.event!!.lowercase(Locale.ROOT) }
        sessionStorage.operationalInApps = byEvent
        sessionStorage.targetingOperationalInApps = byEvent
        return inApps
    }

    private fun parse(json: JSONObject): InApp {
        val frequency = json.getJSONObject("frequency")
        val delay = when (frequency.getString("kind")) {
            "lifetime" -> Frequency.Delay.LifetimeDelay
            "once_per_session" -> Frequency.Delay.OneTimePerSession
            else -> Frequency.Delay.TimeDelay(frequency.getLong("time"), TimeUnit.valueOf(frequency.getString("unit")))
        }
        val form = json.getJSONObject("form")
        val params = form.optJSONObject("params") ?: JSONObject()
        val layer = Layer.WebViewLayer(
            form.getString("baseUrl"), form.optString("contentUrl").ifEmpty { null }, form.optString("html").ifEmpty { null },
            params.keys().asSequence().associateWith { params.getString(it) },
        )
        val id = json.getString("id")
        return InApp(id, json.optBoolean("isPriority"), Frequency(delay), json.optString("event").takeUnless { json.isNull("event") }, InAppType.WebView(id, listOf(layer)))
    }

    /** When each in-app was shown, by its id. */
    fun getShownTimestamps(): Map<String, List<Long>?> {
        val json = JSONObject(prefs.getString(KEY_SHOWN, "{}")!!)
        return json.keys().asSequence().associateWith { id -> json.getJSONArray(id).let { a -> (0 until a.length()).map { a.getLong(it) } } }
    }

    @Synchronized
    override fun saveShownInApp(inAppId: String, time: Long) {
        val json = JSONObject(prefs.getString(KEY_SHOWN, "{}")!!)
        json.put(inAppId, (json.optJSONArray(inAppId) ?: org.json.JSONArray()).put(time))
        prefs.edit().putString(KEY_SHOWN, json.toString()).apply()
        sessionStorage.inAppsShownInSession += inAppId
    }

    private companion object {
        const val KEY_SHOWN = "key_shown_inapps"
    }
}
