// Stand-in (see BackendServer.kt) for the push SDK's backend: keeps the tokens registered, the
// pushes delivered and clicked, the visits, the app's events, and the in-apps targeted, shown and clicked. It serves
// the in-app configuration it was given: inAppConfig (a test sets it), else the JSON file that the
// environment variable GALVENOR_INAPPS names (the console), else none; and each in-app of it alone
// (GET v1/inapps/ID).
package backend

import java.io.File
import org.json.JSONObject

object PushBackend {
    const val PREFIX = "/galvenor/"
    private const val CONFIG = "v1/inapps/config"
    private const val IN_APP = "v1/inapps/"

    @Volatile
    var inAppConfig: String? = null

    private fun currentConfig() = inAppConfig ?: System.getenv("GALVENOR_INAPPS")?.let { File(it).readText() } ?: """{"inapps":[]}"""

    fun install() = BackendServer.route(PREFIX) { exchange, body ->
        val route = exchange.requestURI.path.removePrefix(PREFIX)
        if (route == CONFIG) return@route BackendServer.Reply(200, currentConfig().toByteArray())
        if (exchange.requestMethod == "GET" && route.startsWith(IN_APP)) {
            val id = route.removePrefix(IN_APP)
            val inApps = JSONObject(currentConfig()).getJSONArray("inapps")
            val inApp = (0 until inApps.length()).map { inApps.getJSONObject(it) }.firstOrNull { it.getString("id") == id }
            return@route inApp?.let { BackendServer.Reply(200, it.toString().toByteArray()) } ?: BackendServer.Reply(404)
        }
        val json = JSONObject(String(body))
        val summary = when (route) {
            "v1/tokens" -> "${json.getString("provider")} ${json.getString("token")}"
            "v1/pushes/delivered" -> json.getString("uniqKey")
            "v1/pushes/clicked" -> (json.getString("uniqKey") + " " + json.optString("buttonUniqKey")).trim()
            "v1/visits" -> json.getString("source")
            "v1/events" -> "${json.getString("operation")} ${json.getString("body")}"
            "v1/inapps/targeting" -> "${json.getString("inappId")} ${json.getString("event")}"
            "v1/inapps/shown" -> json.getString("inappId")
            "v1/inapps/clicked" -> "${json.getString("inappId")} ${json.getString("url")}"
            else -> return@route BackendServer.Reply(404)
        }
        BackendServer.keep("push/$route", "$summary (device ${json.optString("deviceUUID")})")
        BackendServer.Reply(200, "{}".toByteArray())
    }
}
