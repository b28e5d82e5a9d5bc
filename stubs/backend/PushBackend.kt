// Stand-in (see BackendServer.kt) for the push SDK's backend: keeps the tokens registered, the
// pushes delivered and clicked, and the visits reported to it.
package backend

import org.json.JSONObject

object PushBackend {
    const val PREFIX = "/galvenor/"

    fun install() = BackendServer.route(PREFIX) { exchange, body ->
        val json = JSONObject(String(body))
        val route = exchange.requestURI.path.removePrefix(PREFIX)
        val summary = when (route) {
            "v1/tokens" -> "${json.getString("provider")} ${json.getString("token")}"
            "v1/pushes/delivered" -> json.getString("uniqKey")
            "v1/pushes/clicked" -> (json.getString("uniqKey") + " " + json.optString("buttonUniqKey")).trim()
            "v1/visits" -> json.getString("source")
            else -> return@route BackendServer.Reply(404)
        }
        BackendServer.keep("push/$route", "$summary (device ${json.getString("deviceUUID")})")
        BackendServer.Reply(200, "{}".toByteArray())
    }
}
