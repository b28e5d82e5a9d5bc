package ru.telvolin.analytics.sdk

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import ru.telvolin.analytics.sdk.logger.Logger

/** Creates HTTP requests and passes them to HTTP client */
internal object RequestFactory {

    /** Extra interceptor, added to the client only when pinningEnable is set */
    private val connectionSpec: Ec.b_2 = Ec.b_2(Ec.a_2.O).apply {
        b = 4
    }

    fun createEventsRequest(
        request: Request,
        userAgent: String?,
        configuration: Configuration,
    ): rc.y_2 {
        // flowId is added alongside any query already present in endPoint, encoded by Uri.Builder.
        val uriBuilder = Uri.parse(configuration.endPoint).buildUpon()
        uriBuilder.appendQueryParameter("flowId", configuration.flowId)
        val uri = uriBuilder.build()
        val url = uri.toString()
        val body = rc.b_2.c(request.bytes)

        return w4.b_2().apply {
            R(url)
            // A null userAgent becomes an empty string here instead of skipping the value.
            E("User-Agent", userAgent ?: "")
            k("Content-Type", "application/x-protobuf")
            H("POST", body)
        }.o()
    }

    /**
     * No query parameters are added, so uri must already be complete.
     */
    fun createGetRequest(userAgent: String?, uri: Uri): rc.y_2 {
        return w4.b_2().apply {
            R(uri.toString())
            E("User-Agent", userAgent ?: "")
            k("Content-Length", "0")
            H("GET", null)
        }.o()
    }

    /**
     * Builds the cookie matching request: ma_id goes into the Cookie header,
     * flow id into the query of the url.
     */
    fun createCmRequest(userAgent: String?, androidId: String?, configuration: Configuration): rc.y_2 {
        val builder = w4.b_2()

        val uriBuilder = Uri.parse(configuration.cookieMatchingEndPoint).buildUpon()
        uriBuilder.appendQueryParameter("flowId", configuration.flowId)
        val uri = uriBuilder.build()
        val url = uri.toString()
        builder.R(url)

        builder.E("User-Agent", userAgent ?: "")
        // With a null androidId the Cookie step is skipped entirely.
        makeMaIdCookie(androidId)?.let {
            builder.E("Cookie", it)
        }
        builder.k("Content-Length", "0") // 0 body length
        val body = sc.b_2.d
        builder.H("POST", body)

        return builder.o()
    }

    /**
     * "abc" gives "ma_id=abc"; null gives null, never "ma_id=null".
     */
    fun makeMaIdCookie(androidId: String?): String? {
        return if (androidId == null) null else "ma_id=$androidId"
    }

    fun sendRequest(
        client: rc.w_2,
        request: rc.y_2,
        configuration: Configuration,
        onFailure: (Throwable) -> Unit = NoOpErrorHandler,
    ): request.C_2? = runCatching {
        // Only the shortId form of flowId is logged.
        Logger.d(
            "MTSA_NETWORK",
            "Send data for flowId:${configuration.flowId.shortId()}"
        )
        FirebasePerfOkHttpClient.execute(client.a(request))
    }.onFailure { error ->
        onFailure(error)
    }.getOrNull()

    fun createHttpClient(
        tm: HostVerifyingTrustManager,
        sslSocketFactory: SSLSocketFactory,
        sslPinningInterceptor: rc.t_2,
        pinningEnable: Boolean,
        followRedirect: Boolean = true,
    ): rc.v_2 {
        return rc.v_2().apply {
            b(sslSocketFactory, tm)
            u = sc.b_2.b(20L, TimeUnit.SECONDS)
            v = sc.b_2.b(20L, TimeUnit.SECONDS)
            h = followRedirect
            if (pinningEnable) {
                a(connectionSpec)
            }
            // Passed whatever pinningEnable is; only connectionSpec depends on it.
            a(sslPinningInterceptor)
        }
    }
}
