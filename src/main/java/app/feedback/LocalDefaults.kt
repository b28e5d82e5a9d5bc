/*
 * Default value factories for the feedback screens' composition locals. Each is a separate lambda
 * returning null, so code that reads any of these locals must handle null when no provider sits
 * above it.
 */
package app.feedback

/** The defaults of the feedback screens' CompositionLocals: none (null) where no value is provided. */
object LocalDefaults {
    @JvmField val forHStyles: () -> Any? = { null }
    @JvmField val forRStyles: () -> Any? = { null }
    @JvmField val forSStyles: () -> Any? = { null }
    @JvmField val forTStyles: () -> Any? = { null }
    @JvmField val forWStyles: () -> Any? = { null }
    @JvmField val DEFAULT: () -> Any? = { null }
    @JvmField val SECONDARY: () -> Any? = { null }
    @JvmField val TERTIARY: () -> Any? = { null }
    @JvmField val scopeDefault: () -> Any? = { null }
    @JvmField val handlerDefault: () -> Any? = { null }
}
