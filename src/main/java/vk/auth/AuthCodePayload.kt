package vk.auth

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.vk.id.auth.AuthCodeData
import com.vk.id.internal.auth.AuthActivity

/**
 * The auth-code payload ["onAuthCode", code, deviceId, redirectUri], as com.bumptech.glide.d_2.G builds
 * it; the redirect URI comes from the auth activity's VKIDRedirectScheme/VKIDRedirectHost meta-data.
 * d_2.G reads that meta-data through the ComponentInfoFlags overload on API 33 and later, which the
 * Robolectric host this app runs under does not implement; this reads it through the int overload.
 */
object AuthCodePayload {
    fun of(data: AuthCodeData, context: Context): List<String?> {
        val metaData = context.packageManager
            .getActivityInfo(ComponentName(context, AuthActivity::class.java), PackageManager.GET_META_DATA).metaData
        val scheme = metaData.getString("VKIDRedirectScheme") ?: throw IllegalStateException("No string for key: VKIDRedirectScheme")
        val host = metaData.getString("VKIDRedirectHost") ?: throw IllegalStateException("No string for key: VKIDRedirectHost")
        return listOf("onAuthCode", data.code, data.deviceId, "$scheme://$host/blank.html")
    }
}
