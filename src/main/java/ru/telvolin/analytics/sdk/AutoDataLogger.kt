/*
 * Interface exposing the OS, SDK, device and package strings and the API-level flags as read-only
 * properties. Implementers supply every member except isDebugBuild, which defaults to false.
 */
package ru.telvolin.analytics.sdk

/** Build facts of the SDK and of the device it runs on (DeviceInfo2 reads them from Build). */
internal interface AutoDataLogger {
    val osName: String
    val osVersion: String
    val isFeature1: Boolean
    val isFeature2: Boolean
    val isFeature3: Boolean
    val isFeature4: Boolean
    /**
     * These flags let callers branch on the Android API level without reading Build themselves.
     */
    val isApi33OrLater: Boolean
    val isApi23OrLater: Boolean
    val isApi24OrLater: Boolean
    val isApi26OrLater: Boolean
    val isApi28OrLater: Boolean
    val isApi29OrLater: Boolean
    val isApi30OrLater: Boolean
    val sdkVersion: String
    val manufacturer: String
    val brand: String
    val model: String
    val device: String
    val product: String
    val packageName: String

    fun reset()

    /** The SDK ships as a release build. */
    fun isDebugBuild(): Boolean = false
}
