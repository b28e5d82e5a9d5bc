/*
 * Builds the lazily evaluated parameters that a WebView in-app page can request, checks the
 * notification permission, and measures the system bar insets over a WebView, giving zero insets
 * when it has no window insets. Each provider is a closure over the holder, so its value is read
 * when the page asks, not when the map is built.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.WindowInsets
import android.webkit.WebView
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import params.ParamsHolder

/** Gives one parameter of a WebView in-app's page, or null when it has none. */
fun interface ParamProvider {
    fun get(): JsonElement?
}

/** The providers of the parameters a page asks for ("params"): the SDK's, then the layer's own. */
class ParamProvidersFactory(private val holder: ParamsHolder) : () -> Map<String, ParamProvider> {
    override fun invoke(): Map<String, ParamProvider> = with(holder) {
        // Map.plus keeps these keys in order and appends the layer's keys after them. A layer
        // param with a built-in key, for example domain, replaces the built-in provider, so the
        // page gets the layer's string instead.
        linkedMapOf(
            "inAppId" to ParamProvider { JsonPrimitive(inAppId) },
            "endpointId" to ParamProvider { JsonPrimitive(configuration.endpointId) },
            "domain" to ParamProvider { JsonPrimitive(configuration.domain) },
            "packageName" to ParamProvider { JsonPrimitive(appContext.packageName) },
            "insets" to ParamProvider { gson.toJsonTree(inAppInsets) },
            "permissions" to ParamProvider { gson.toJsonTree(mapOf("notifications" to permissionManager.notificationsGranted())) },
            "inAppsShownInSession" to ParamProvider { gson.toJsonTree(sessionStorageManager.inAppsShownInSession.toList()) },
        ) + params.mapValues { (_, value) -> ParamProvider { JsonPrimitive(value) } }
    }
}

/** Whether the app may post notifications. */
class PermissionManager(private val context: Context) {
    /**
     * Any result other than PERMISSION_GRANTED counts as denied.
     */
    fun notificationsGranted(): Boolean =
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

/** The system bars' insets over the WebView, in pixels. */
val WebView.webViewInsets: InAppInsets
    get() = rootWindowInsets?.getInsets(WindowInsets.Type.systemBars())?.let { InAppInsets(it.left, it.top, it.right, it.bottom) }
        ?: InAppInsets(0, 0, 0, 0)
