/*
 * Collects, as lateinit properties, everything a WebView in-app's parameter providers need:
 * context, session storage, permissions, configuration, raw params, insets, Gson, the in-app id
 * and the provider map. Each property must be assigned before its first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package params

import android.content.Context
import app.dispatch.SessionStorageManager
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppInsets
import cloud.galvenor.mobile_sdk.inapp.presentation.view.ParamProvider
import cloud.galvenor.mobile_sdk.inapp.presentation.view.PermissionManager
import cloud.galvenor.mobile_sdk.models.Configuration
import com.google.gson.Gson

/** What a WebView in-app's parameter providers read from. */
class ParamsHolder {
    lateinit var appContext: Context
    lateinit var sessionStorageManager: SessionStorageManager
    lateinit var permissionManager: PermissionManager
    lateinit var configuration: Configuration
    lateinit var params: Map<String, String>
    lateinit var inAppInsets: InAppInsets
    lateinit var gson: Gson
    lateinit var inAppId: String
    /**
     * Lazy, so the provider map is built on the first read of value, not when the Lazy is
     * assigned.
     */
    lateinit var providers: Lazy<Map<String, ParamProvider>>
}
