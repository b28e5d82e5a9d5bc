// Stand-in (see BackendServer.kt) for the feedback service: serves the campaigns it was given (from
// feedback-campaigns.json beside this file, in the SDK's entity form, or set by a test), and keeps
// the answers, visits and screenshots posted to it; a kept screenshot is served back at the address
// it was given.
package backend

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object FeedbackBackend {
    const val PREFIX = "/ixrenia/"

    /** The campaigns the service holds; the SDK picks the one for an event by its targeting. */
    val campaigns = ArrayList<JSONObject>()
    val answers = ArrayList<JSONObject>()
    val visits = ArrayList<JSONObject>()
    val screenshots = ArrayList<ByteArray>()

    fun install() {
        File("stubs/backend/feedback-campaigns.json").takeIf { it.exists() }?.let { file ->
            val given = JSONArray(file.readText())
            for (i in 0 until given.length()) campaigns += given.getJSONObject(i)
        }
        BackendServer.route(PREFIX) { exchange, body ->
            val route = exchange.requestURI.path.removePrefix(PREFIX)
            synchronized(this) {
                when {
                    route == "v1/campaigns" -> reply(JSONObject().put("data", JSONArray(campaigns)))
                    route == "v1/visits" -> {
                        val json = JSONObject(String(body))
                        visits += json
                        BackendServer.keep("feedback/$route", "campaign ${json.getInt("campaignId")} uid ${json.getString("uid")}")
                        reply(JSONObject().put("data", JSONObject().put("status", "ok")))
                    }
                    route == "v1/answers" -> {
                        val json = JSONObject(String(body))
                        answers += json
                        BackendServer.keep("feedback/$route", "campaign ${json.getInt("campaignId")} ${summary(json.getJSONArray("pages"))}")
                        reply(JSONObject().put("data", JSONObject().put("answerId", "${answers.size}").put("message", "ok").put("statusCode", 200)))
                    }
                    route == "v1/screenshots" && exchange.requestMethod == "POST" -> {
                        screenshots += body
                        BackendServer.keep("feedback/$route", "${exchange.requestHeaders.getFirst("Content-Type")} ${body.size} bytes")
                        val url = "http://127.0.0.1:${exchange.localAddress.port}$PREFIX$route/${screenshots.size}.png"
                        reply(JSONObject().put("data", JSONObject().put("url", url)))
                    }
                    route.startsWith("v1/screenshots/") -> {
                        val shot = screenshots.getOrNull(route.substringAfterLast('/').removeSuffix(".png").toInt() - 1)
                        if (shot == null) BackendServer.Reply(404) else BackendServer.Reply(200, shot, "image/png")
                    }
                    else -> BackendServer.Reply(404)
                }
            }
        }
    }

    private fun reply(json: JSONObject) = BackendServer.Reply(200, json.toString().toByteArray())

    /** "page: field=value ..." for each answered page. */
    private fun summary(pages: JSONArray) = (0 until pages.length()).joinToString("; ") { i ->
        val page = pages.getJSONObject(i)
        val fields = page.getJSONArray("fields")
        page.getString("pageId") + (if (page.getInt("close") == 1) " (closed)" else "") + ": " +
            (0 until fields.length()).joinToString(" ") { fields.getJSONObject(it).let { f ->
                "${f.getString("fieldId")}=${if (f.optString("type") == "screenshot") pictures(f.getJSONArray("value")) else f.opt("value") ?: f.opt("values")}" } }
    }

    /** A screenshot field's pictures (Base64 each), by their size. */
    private fun pictures(values: JSONArray) = (0 until values.length()).map { "<picture, ${java.util.Base64.getDecoder().decode(values.getString(it)).size} bytes>" }
}
