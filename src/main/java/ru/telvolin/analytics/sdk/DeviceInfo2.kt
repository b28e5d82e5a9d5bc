/*
 * Reports device and build facts through the AutoDataLogger interface: OS name and version,
 * hardware identifiers from Build, a fixed SDK version and package name, and boolean flags for
 * feature flavors and API levels. Every overridden value is computed once, when the object is
 * constructed.
 */
package ru.telvolin.analytics.sdk

import android.os.Build
import java.util.Locale

internal class DeviceInfo2 : AutoDataLogger {
    val sdkInt
        get() = Build.VERSION.SDK_INT

    override val osName = "Android"
    override val osVersion: String = Build.VERSION.RELEASE
    val flavor = "allserv"

    override val isFeature1 = containsFlavorFlag(1)
    override val isFeature2 = containsFlavorFlag(2)
    override val isFeature3 = containsFlavorFlag(3)
    override val isFeature4 = containsFlavorFlag(4)
    override val isApi33OrLater = sdkInt >= Build.VERSION_CODES.TIRAMISU
    override val isApi23OrLater = sdkInt >= Build.VERSION_CODES.M
    override val isApi24OrLater = sdkInt >= Build.VERSION_CODES.N
    override val isApi26OrLater = sdkInt >= Build.VERSION_CODES.O
    override val isApi28OrLater = sdkInt >= Build.VERSION_CODES.P
    override val isApi29OrLater = sdkInt >= Build.VERSION_CODES.Q
    override val isApi30OrLater = sdkInt >= Build.VERSION_CODES.R

    /**
     * A feature counts as present when the lowercased name ServiceTypeNames gives for that id
     * appears anywhere inside flavor. Lowercasing uses Locale.ROOT, so the result does not depend
     * on the device language.
     */
    private fun containsFlavorFlag(id: Int): Boolean {
        val postfix = ServiceTypeNames.serviceName(id).lowercase(Locale.ROOT)
        return flavor.contains(postfix)
    }

    override val sdkVersion = "1.12.0"

    override val manufacturer: String = Build.MANUFACTURER
    override val brand: String = Build.BRAND
    override val model: String = Build.MODEL
    override val device: String = Build.DEVICE
    override val product: String = Build.PRODUCT

    override val packageName = "ru.telvolin.analytics.sdk"

    override fun reset() {

    }

}
