// Stand-in for the servers the SDKs talk to, which can't be had here: one small HTTP server on
// 127.0.0.1 that `./run` and the tests start, answering the same routes over HTTPS on a second port
// (see BackendTls.kt). Each SDK's part adds a route that decodes and keeps what is posted to it (see
// the other files in this folder); `received` shows what arrived.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetSocketAddress

object BackendServer {
    /** The port that the base URLs in src/main/res/values/settings.xml point at. */
    const val DEFAULT_PORT = 18080

    /** The port of the same routes over HTTPS, for the links the analytics SDK resolves over https. */
    const val TLS_PORT = 18443

    data class Record(val route: String, val summary: String)

    class Reply(val status: Int, val body: ByteArray = ByteArray(0), val contentType: String = "application/json")

    private val servers = ArrayList<HttpServer>()
    private val routes = LinkedHashMap<String, (HttpExchange, ByteArray) -> Reply>()
    private val records = ArrayList<Record>()

    /** Whether routes answer; a test or the console may take the server down for a while. */
    @Volatile
    var up = true

    val received: List<Record>
        get() = synchronized(records) { records.toList() }

    fun keep(route: String, summary: String) = synchronized(records) { records += Record(route, summary) }

    fun clear() = synchronized(records) { records.clear() }

    @Synchronized
    fun route(prefix: String, handler: (HttpExchange, ByteArray) -> Reply) {
        routes[prefix] = handler
        servers.forEach { server -> server.createContext(prefix) { serve(it, handler) } }
    }

    @Synchronized
    fun start(port: Int = DEFAULT_PORT, tlsPort: Int = TLS_PORT): BackendServer {
        if (servers.isNotEmpty()) return this
        Routes.installAll()
        val tls = HttpsServer.create(InetSocketAddress("127.0.0.1", tlsPort), 0).apply {
            httpsConfigurator = HttpsConfigurator(BackendTls.sslContext())
        }
        servers += listOf(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0), tls)
        servers.forEach { server ->
            routes.forEach { (prefix, handler) -> server.createContext(prefix) { serve(it, handler) } }
            server.start()
        }
        return this
    }

    private fun serve(exchange: HttpExchange, handler: (HttpExchange, ByteArray) -> Reply) {
        exchange.use {
            val body = it.requestBody.readBytes()
            val reply = if (!up) Reply(503) else try {
                handler(it, body)
            } catch (e: Exception) {
                Reply(400, (e.message ?: "bad request").toByteArray())
            }
            it.responseHeaders.add("Content-Type", reply.contentType)
            it.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) it.responseBody.write(reply.body)
        }
    }
}
