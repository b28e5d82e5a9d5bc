/*
 * Wraps a string as a NamedValue labelled with that same string.
 */
package ru.telvolin.analytics.sdk

public class TextValue2 internal constructor(val value: String) : NamedValue<String>() {
    override fun getLabel(): String = value
}
