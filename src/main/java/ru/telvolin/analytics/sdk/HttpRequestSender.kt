package ru.telvolin.analytics.sdk

import android.net.TrafficStats
import android.net.Uri
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.withContext
import request.t_2
import request.w_2
import ru.telvolin.analytics.sdk.logger.Logger

class HttpRequestSender(
    private val configProvider: SessionSource,
    private val comboTrustManager: HostVerifyingTrustManager,
    sslSocketFactory: SSLSocketFactory,
    sslPinningInterceptor: t_2,
    private val client: w_2,
    private val clientDisabledRedirects: w_2,
    private val dispatchers: DispatcherProvider,
) : DeeplinkResolver {

    override fun sendData(request: Request, maId: String?): ValueWrapper<Int> {
        // Sockets opened on this thread are counted under TrafficStats tag 1 until the tag is
        // changed.
        TrafficStats.setThreadStatsTag(1)

        val req = RequestFactory.createEventsRequest(request, maId, configProvider.session)
        val response =
            RequestFactory.sendRequest(client, req, configProvider.session, SendErrorLogger)
        // With no response at all, the status is reported as -1 and the result as failure.
        val res = response?.d
        Logger.v("MTSA_NETWORK", "Status send data:$res")
        // Success means a 2xx status with a body
        return ValueWrapper(
            (response?.d ?: -1),
            response != null && response.d in 200..299 && response.g != null
        )
    }

    override fun matchCookie(cookie: String, maId: String?): ValueWrapper<Int> {
        TrafficStats.setThreadStatsTag(1)
        val req =
            RequestFactory.createCmRequest(cookie, maId, configProvider.session)
        val response = RequestFactory.sendRequest(
            client,
            req,
            configProvider.session
        )
        val res = response?.g
        val status = response?.d
        Logger.v("MTSA_NETWORK", "Status cookie matching:$status")
        // The body is parsed for the maId even when the status is not 2xx, so the id can be
        // present on a failed result.
        return ValueWrapper(
            (response?.d ?: -1),
            response != null && response.d in 200..299 && res != null,
            res?.parseMaId()
        )
    }

    /**
     * Sends through clientDisabledRedirects, so a redirect comes back as the response and is not
     * followed.
     */
    override suspend fun sendTrackingRequest(cookie: String, uri: Uri): HttpResponse? =
        withContext(dispatchers.provideDispatcher()) {
            sendDeeplinkRequest(
                httpClient = clientDisabledRedirects,
                sdkFields = configProvider.session,
                cookieData = cookie,
                uri = uri,
            )
        }
}
