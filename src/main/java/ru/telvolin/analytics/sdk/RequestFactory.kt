/*
 * Builds the OkHttp requests the SDK sends and the client that sends them. createEventsRequest
 * posts the request bytes to the configured endpoint, createCmRequest posts an empty
 * cookie-matching request, and createGetRequest fetches a given uri. All three handle User-Agent
 * the same way. sendRequest runs any of these synchronously and turns a failure into null plus a
 * callback. createHttpClient supplies a builder with the TLS setup, timeouts and interceptors.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import ru.telvolin.analytics.sdk.logger.Logger

/** Creates HTTP requests and passes them to HTTP client */
internal object RequestFactory {

    /** Extra interceptor, added to the client only when pinningEnable is set */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
        // At level NONE the interceptor logs nothing, even when it is added to the client.
        level = HttpLoggingInterceptor.Level.NONE
    }

    fun createEventsRequest(
        request: Request,
        userAgent: String?,
        configuration: Configuration,
    ): okhttp3.Request {
        // appendQueryParameter URL-encodes flowId and adds it after any query that endPoint
        // already has, joining them with &.
        val uriBuilder = Uri.parse(configuration.endPoint).buildUpon()
        uriBuilder.appendQueryParameter("flowId", configuration.flowId)
        val uri = uriBuilder.build()
        val url = uri.toString()
        val body = request.bytes.toRequestBody()

        return okhttp3.Request.Builder().apply {
            url(url)
            // A null userAgent still sends the header, with an empty value.
            header("User-Agent", userAgent ?: "")
            // toRequestBody is given no media type, so this header is the only content type the
            // request carries.
            addHeader("Content-Type", "application/x-protobuf")
            method("POST", body)
        }.build()
    }

    fun createGetRequest(userAgent: String?, uri: Uri): okhttp3.Request {
        return okhttp3.Request.Builder().apply {
            url(uri.toString())
            header("User-Agent", userAgent ?: "")
            addHeader("Content-Length", "0")
            // OkHttp requires a null body for GET, so the zero length is signalled only by the
            // header above.
            method("GET", null)
        }.build()
    }

    /**
     * Builds the cookie matching request: ma_id goes into the Cookie header,
     * flow id into the query of the url.
     */
    fun createCmRequest(userAgent: String?, androidId: String?, configuration: Configuration): okhttp3.Request {
        val builder = okhttp3.Request.Builder()

        val uriBuilder = Uri.parse(configuration.cookieMatchingEndPoint).buildUpon()
        uriBuilder.appendQueryParameter("flowId", configuration.flowId)
        val uri = uriBuilder.build()
        val url = uri.toString()
        builder.url(url)

        builder.header("User-Agent", userAgent ?: "")
        // The Cookie header is set only when androidId is non-null. Otherwise the request goes out
        // without it.
        makeMaIdCookie(androidId)?.let {
            builder.header("Cookie", it)
        }
        builder.addHeader("Content-Length", "0") // 0 body length
        // OkHttp rejects a null body for POST, so an empty byte array is used instead.
        val body = ByteArray(0).toRequestBody()
        builder.method("POST", body)

        return builder.build()
    }

    fun makeMaIdCookie(androidId: String?): String? {
        return if (androidId == null) null else "ma_id=$androidId"
    }

    @JvmOverloads
    fun sendRequest(
        client: OkHttpClient,
        request: okhttp3.Request,
        configuration: Configuration,
        onFailure: (Throwable) -> Unit = NoOpErrorHandler,
    ): Response? = runCatching {
        Logger.d(
            "MTSA_NETWORK",
            "Send data for flowId:${configuration.flowId.shortId()}"
        )
        client.newCall(request).execute()
    }.onFailure { error ->
        onFailure(error)
    }.getOrNull()

    /**
     * Returns the builder rather than a client, so callers can add settings before build().
     * Interceptors run in the order added, so the logging one, when present, comes before pinning.
     */
    fun createHttpClient(
        tm: HostVerifyingTrustManager,
        sslSocketFactory: SSLSocketFactory,
        sslPinningInterceptor: Interceptor,
        pinningEnable: Boolean,
        followRedirect: Boolean = true,
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            sslSocketFactory(sslSocketFactory, tm)
            // Connect and read each time out after 20 seconds.
            connectTimeout(20L, TimeUnit.SECONDS)
            readTimeout(20L, TimeUnit.SECONDS)
            followRedirects(followRedirect)
            if (pinningEnable) {
                addInterceptor(loggingInterceptor)
            }
            // Passed whatever pinningEnable is; only loggingInterceptor depends on it.
            addInterceptor(sslPinningInterceptor)
        }
    }
}
