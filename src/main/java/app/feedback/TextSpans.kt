package app.feedback

// The span names FeedbackTextBuilder uses for the markup spans.
typealias WeightStyle = StrongSpan
typealias WeightItalicStyle = StrongItalicSpan
typealias StrikethroughStyle = StrikeStyle
typealias AccentStyle = RequiredStyle

/** A link over start..end; value is the address a tap on it opens. */
data class LinkStyle(@JvmField val start: Int, @JvmField val end: Int, @JvmField val value: String) : MarkupSpan()

/** A struck-through link over start..end. */
data class LinkStrikethroughStyle(@JvmField val start: Int, @JvmField val end: Int, @JvmField val value: String) : MarkupSpan()
