package ru.telvolin.analytics.sdk

/**
 * Class for the value of type [String].
 *
 * @property [value] Value.
 */
internal class StringValue(val value: String) : NamedValue<String>() {
    override fun getLabel() = value
}
