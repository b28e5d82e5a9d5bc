/*
 * Resolves deep links by validating the URL, switching it to https with two marker query
 * parameters and sending it through MessageRepository.uploadFile with the stored user agent. The
 * response then becomes a DeepLinkResult. resolveLink offers a suspending form and a callback form
 * that runs on its own scope.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult

internal class LinkManagerImpl(
    private val autoDataRepositoryCache: SettingsStore,
    private val networkRepository: MessageRepository,
    dispatchers: DispatcherProvider,
) : LinkResolver {
    private val scope = Coroutines.createScope(dispatchers.provideDispatcher())

    private var job: Job = Job()

    /**
     * Never throws except on cancellation: an invalid URL, a failed or empty response and any
     * other exception all end as a DeepLinkResult.Error.
     */
    suspend fun getDeeplinkData(url: Uri): DeepLinkResult = try {
        if (!isValidUrl(url.toString())) {
            throw IllegalStateException("Url is not valid")
        }
        Logger.v("MTSA_LINK_MANAGER", "Get deeplink data url:$url")
        val httpsUrl = url
            .buildUpon()
            .scheme("https")
            .appendQueryParameter("maAppInstalled", "true")
            .appendQueryParameter("maOsName", "android")
            .build()
        // A null user agent is sent as empty. Only a response with flag set and a non-null value
        // becomes a success.
        networkRepository.uploadFile(autoDataRepositoryCache.getUserAgent().orEmpty(), httpsUrl)
            .takeIf { it.flag }
            ?.value
            ?.toSuccess()
            ?: DeepLinkResult.Error(IllegalStateException("Error getting deeplink data"))
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Logger.e("MTSA_LINK_MANAGER", "Get deeplink data error:${e.message}")
        DeepLinkResult.Error(IllegalStateException("Error getting deeplink data"))
    }


    override suspend fun resolveLink(url: Uri): DeepLinkResult = getDeeplinkData(url)

    override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
        // The previous job is cancelled first, so the CancellationException rethrown above stops
        // that older callback if it is still waiting on the request.
        job.cancel()
        job = scope.launch {
            if (isActive) {
                block(getDeeplinkData(url))
            }
        }
    }
}
