/*
 * Sends the SDK's network requests through OkHttp. Event batches and cookie matching are built by
 * RequestFactory from the current configProvider.session and run synchronously on the calling
 * thread. Each result is wrapped in a ValueWrapper that holds the status code (-1 when there is no
 * response) and a success flag. Deeplink tracking requests run on the dispatcher from
 * DispatcherProvider. They hand this sender to SendDeeplinkRequestFunction, which reads the
 * no-redirect client and the session source through the companion accessors.
 */
package ru.telvolin.analytics.sdk

import android.net.TrafficStats
import android.net.Uri
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.telvolin.analytics.sdk.logger.Logger

class HttpRequestSender(
    private val configProvider: SessionSource,
    private val comboTrustManager: HostVerifyingTrustManager,
    sslSocketFactory: SSLSocketFactory,
    sslPinningInterceptor: Interceptor,
    private val client: OkHttpClient,
    private val clientDisabledRedirects: OkHttpClient,
    private val dispatchers: DispatcherProvider,
) : DeeplinkResolver {

    override fun sendData(request: Request, maId: String?): ValueWrapper<Int> {
        // Tags sockets opened by this thread with 1, so TrafficStats counts this call's traffic
        // under that tag.
        TrafficStats.setThreadStatsTag(1)

        val req = RequestFactory.createEventsRequest(request, maId, configProvider.session)
        // The response is nullable, so every later read uses safe calls. A null response yields
        // code -1 and false.
        val response =
            RequestFactory.sendRequest(client, req, configProvider.session, SendErrorLogger)
        val res = response?.code
        Logger.v("MTSA_NETWORK", "Status send data:$res")
        // Success means a 2xx status with a body
        return ValueWrapper<Int>(
            (response?.code ?: -1),
            response != null && response.code in 200..299 && response.body != null
        ).also { response?.close() }
    }

    override fun matchCookie(cookie: String, maId: String?): ValueWrapper<CookieMatchingResponse?> {
        TrafficStats.setThreadStatsTag(1)
        val req =
            RequestFactory.createCmRequest(cookie, maId, configProvider.session)
        // Unlike sendData, no error logger is passed here.
        val response = RequestFactory.sendRequest(
            client,
            req,
            configProvider.session
        )
        val res = response?.body
        val status = response?.code
        Logger.v("MTSA_NETWORK", "Status cookie matching:$status")
        // A 200 reply with a body gives (200, true, parsed id). A 404 with a body still gets
        // parseMaId applied but is flagged false.
        return ValueWrapper(
            (response?.code ?: -1),
            response != null && response.code in 200..299 && res != null,
            res?.parseMaId()
        )
    }

    /**
     * Runs SendDeeplinkRequestFunction as the withContext block on the provided dispatcher, so the
     * request leaves the caller's coroutine context.
     */
    override suspend fun sendTrackingRequest(cookie: String, uri: Uri): ValueWrapper<EventPayload> =
        withContext(dispatchers.provideDispatcher(), SendDeeplinkRequestFunction(this, cookie, uri, null).asBlock())

    /** What the decompiled send frame (SendDeeplinkRequestFunction) reads of this sender. */
    companion object {
        @JvmStatic
        fun getClientDisabledRedirects(sender: HttpRequestSender): OkHttpClient = sender.clientDisabledRedirects

        @JvmStatic
        fun getConfigProvider(sender: HttpRequestSender): SessionSource = sender.configProvider
    }
}
