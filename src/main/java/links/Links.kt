/*
 * Adds the SDK's own query parameters to a transition's URL builder.
 */
package links

import android.net.Uri
import app.feedback.getDeviceToken
import di.UxFbComponentHolder
import ru.ixrenia.pub.sdk.IxreNia

/**
 * Appends the SDK's own parameters that a transition names (its queryParams.system): "uid" this
 * installation's id, "platform" and "platformVersion" the host's platform; other names are skipped.
 */
fun Uri.Builder.appendBridgeCall(vararg names: String): Uri.Builder = apply {
    // When settings are null, platform and platformVersion resolve to null and are skipped.
    val settings = IxreNia.getSettings()
    for (name in names) {
        val value = when (name) {
            "uid" -> UxFbComponentHolder.uxFbComponent.context.getDeviceToken()
            "platform" -> settings?.targetPlatform?.name?.lowercase()
            "platformVersion" -> settings?.targetPlatformVersion
            else -> null
        }
        // Names whose value is null are skipped. So names "uid" and "foo" append only uid, taken
        // from the device token.
        if (value != null) appendQueryParameter(name, value)
    }
}
