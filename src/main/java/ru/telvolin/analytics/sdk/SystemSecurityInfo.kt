/*
 * Reports device security facts through the DeviceInfo4 methods: whether the lock screen is
 * secured, storage encryption status as a text name, and installed Java security providers. Each
 * method catches any Throwable and returns false, an empty string or an empty list instead.
 */
package ru.telvolin.analytics.sdk

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import java.security.Security

internal class SystemSecurityInfo(private val systemManager: DeviceServices) : DeviceInfo4 {

    override fun isEnabled(): Boolean {
        return try {
            // The safe cast turns a missing or unexpected service into false.
            val keyguardManager = systemManager.context.getSystemService(Context.KEYGUARD_SERVICE)
            (keyguardManager as? KeyguardManager)?.isKeyguardSecure ?: false
        } catch (throwable: Throwable) {
            false
        }
    }

    override fun getModel(): String {
        return try {
            // A null DevicePolicyManager makes the subject null, which falls to the empty-string
            // branch.
            when (systemManager.getDevicePolicyManager()?.storageEncryptionStatus) {
                DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED -> "unsupported"
                DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE -> "inactive"
                DevicePolicyManager.ENCRYPTION_STATUS_ACTIVATING -> "activating"
                DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE -> "active"
                DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER -> "active_per_user"
                else -> ""
            }
        } catch (throwable: Throwable) {
            ""
        }
    }

    override fun getTags(): List<Pair<String, String>> {
        return try {
            // A provider with null info gets an empty string.
            Security.getProviders()?.map { provider ->
                Pair(provider.name, provider.info ?: "")
            } ?: emptyList()
        } catch (throwable: Throwable) {
            emptyList()
        }
    }
}
