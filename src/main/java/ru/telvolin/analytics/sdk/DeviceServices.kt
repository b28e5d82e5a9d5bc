/*
 * Exposes the application context and looks up its device-policy and window services on each call.
 * Each lookup casts with as?, so an absent or mismatched service gives null.
 */
package ru.telvolin.analytics.sdk

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.view.WindowManager

internal class DeviceServices(private val appContext: Context) {
    val context: Context get() = appContext

    fun getDevicePolicyManager(): DevicePolicyManager? =
        appContext.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager

    fun getWindowManager(): WindowManager? =
        appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
}
