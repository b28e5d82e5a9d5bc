/*
 * Wraps a string and hands it back unchanged from getLabel.
 */
package ru.telvolin.analytics.sdk

internal class StringWrapper(
    private val value: String
) : NamedValue<String>() {

    override fun getLabel(): String = value
}
