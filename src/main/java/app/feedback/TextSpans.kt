/*
 * Span types for styled feedback text: the aliases give the builder's names to existing span
 * classes, and each link span carries a start..end range plus the address it opens.
 */
package app.feedback

// The span names FeedbackTextBuilder uses for the markup spans.
typealias WeightStyle = StrongSpan
typealias WeightItalicStyle = StrongItalicSpan
typealias StrikethroughStyle = StrikeStyle
typealias AccentStyle = RequiredStyle

/** A link over start..end; value is the address a tap on it opens. */
abstract class LinkSpan : MarkupSpan() {
    abstract val start: Int
    abstract val end: Int
    abstract val value: String
}

/**
 * A plain link; being a data class, two links are equal when range and address match.
 */
data class LinkStyle(override val start: Int, override val end: Int, override val value: String) : LinkSpan()

/** A struck-through link. */
data class LinkStrikethroughStyle(override val start: Int, override val end: Int, override val value: String) : LinkSpan()
