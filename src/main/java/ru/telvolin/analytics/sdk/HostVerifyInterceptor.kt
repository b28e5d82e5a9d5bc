/*
 * An OkHttp interceptor that checks each request's host with the trust manager before passing the
 * request on down the chain.
 */
package ru.telvolin.analytics.sdk

import okhttp3.Interceptor
import okhttp3.Response

internal class HostVerifyInterceptor(
    private val trustManager: HostVerifyingTrustManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        trustManager.verifyHost(host)
        return chain.proceed(request)
    }
}
