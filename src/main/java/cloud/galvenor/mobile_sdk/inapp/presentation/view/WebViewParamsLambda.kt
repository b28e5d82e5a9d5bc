/*
 * Builds the JSON parameter object sent back to the WebView in-app. Presenter services, the
 * configuration, the layer params and the insets are copied into a ParamsHolder. A
 * ParamProvidersFactory then lazily builds a keyed map of providers from that same holder. Each
 * provider is queried, and its result is added under its key.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import cloud.galvenor.mobile_sdk.models.Configuration
import com.google.gson.JsonObject
import params.ParamsHolder

internal class WebViewParamsLambda(
    private val presenter: WebViewPresenter,
    private val configuration: Configuration,
    private val layer: Layer.WebViewLayer,
) : (CachedValue) -> String {
    override fun invoke(message: CachedValue): String {
        val webViewInsets = presenter.getWebView().webViewInsets
        val params = layer.params
        // The cast throws if the wrapper's in-app type is not InAppType.WebView.
        val inAppId = (presenter.wrapper.inAppType as InAppType.WebView).inAppId
        val appContext = presenter.getAppContext()
        val sessionStorageManager = presenter.sessionStorageManager
        val permissionManager = presenter.permissionManager
        val gson = presenter.getGson()

        val holder = ParamsHolder()
        holder.appContext = appContext
        holder.sessionStorageManager = sessionStorageManager
        holder.permissionManager = permissionManager
        holder.configuration = configuration
        holder.params = params
        holder.inAppInsets = webViewInsets
        holder.gson = gson
        holder.inAppId = inAppId
        // The factory receives the holder itself and runs on first access at the loop below, so
        // every field must be set before then.
        holder.providers = lazy(ParamProvidersFactory(holder))

        // Only providers that produce a value end up in the JSON sent to the WebView
        val json = JsonObject()
        for ((key, provider) in holder.providers.value) {
            val element = provider.get()
            if (element != null) {
                json.add(key, element)
            }
        }
        // With no providers, or all returning null, the result is "{}".
        return holder.gson.toJson(json)
    }
}
