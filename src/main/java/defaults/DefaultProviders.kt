/*
 * Supplies the default theme; each get builds a new DefaultTheme.
 */
package defaults

import app.feedback.DefaultTheme

/** The SDK's defaults: instance gives the built-in theme. */
object DefaultProviders {
    @JvmField
    val instance: inject.Provider = object : inject.Provider {
        override fun get(): Any = DefaultTheme()
    }
}
