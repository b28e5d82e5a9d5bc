/*
 * Wraps a string and returns it unchanged as the label.
 */
package ru.telvolin.analytics.sdk

class StringValue2(
    private val value: String,
) : NamedValue<String>() {

    override fun getLabel(): String {
        return value
    }
}
