// Stand-in (see BackendServer.kt) for the analytics SDK's link service, which resolves a tracking
// link (asked over https) into its deep-link data: the location the link leads to and its params.
// It serves the links of links.json beside this file; a link's params are those stored with it plus
// the query parameters of the link itself. A link it does not hold answers 404.
package backend

import java.io.File
import java.net.URLDecoder
import org.json.JSONObject

object LinkBackend {
    const val PREFIX = "/l/"

    /** The query parameters that the SDK adds to each link it resolves, not part of the link's data. */
    private val sdkParameters = setOf("maAppInstalled", "maOsName")

    private val links: JSONObject by lazy {
        File("stubs/backend/links.json").takeIf { it.exists() }?.let { JSONObject(it.readText()) } ?: JSONObject()
    }

    fun install() = BackendServer.route(PREFIX) { exchange, _ ->
        val uri = exchange.requestURI
        val query = uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }.orEmpty()
        BackendServer.keep(PREFIX, "${uri.path} ${query.filterKeys { it in sdkParameters }}")
        val link = links.optJSONObject(uri.path) ?: return@route BackendServer.Reply(404)
        val params = JSONObject(link.optJSONObject("params")?.toString() ?: "{}")
        query.filterKeys { it !in sdkParameters }.forEach { (name, value) -> params.put(name, value) }
        val data = JSONObject().put("location", link.getString("location")).put("params", params)
        BackendServer.Reply(200, data.toString().toByteArray())
    }
}
