package ru.telvolin.analytics.sdk

/**
 * A function object that maps a NamedValue to its label.
 */
internal object ValueUnwrapper : (NamedValue<*>) -> String {
    override fun invoke(it: NamedValue<*>): String {
        return it.label
    }
}
