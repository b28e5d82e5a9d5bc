/*
 * Wraps a string as a NamedValue whose label is that same string.
 */
package ru.telvolin.analytics.sdk

public class LabelValue internal constructor(val value: String) : NamedValue<String>() {
    override fun getLabel(): String = value
}
