/*
 * Wraps a string as a DeviceParamsInfoItem whose label is the value itself.
 */
package ru.telvolin.analytics.sdk

internal class StringInfoItem(private val value: String) : DeviceParamsInfoItem<String>() {

    override fun getLabel(): String = value
}
