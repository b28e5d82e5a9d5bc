package app.ui.handlers

import app.feedback.FeedbackTextBuilder
import app.feedback.ItalicStyle
import app.feedback.LinkSpan
import app.feedback.RequiredStyle
import app.feedback.StrikeStyle
import app.feedback.StrongItalicSpan
import app.feedback.StrongSpan
import app.feedback.StyledText
import app.feedback.StyledTextBase

// The names DispatchLambda kind 7 reads on the feedback text classes: a span's a..b is its
// start..end, a run's a its text and d its alignment, and the builder's b the style of an element.

internal val StrongSpan.a: Int get() = start
internal val StrongSpan.b: Int get() = end
internal val StrongItalicSpan.a: Int get() = start
internal val StrongItalicSpan.b: Int get() = end
internal val ItalicStyle.a: Int get() = start
internal val ItalicStyle.b: Int get() = end
internal val StrikeStyle.a: Int get() = start
internal val StrikeStyle.b: Int get() = end
internal val RequiredStyle.a: Int get() = start
internal val RequiredStyle.b: Int get() = end
internal val LinkSpan.a: Int get() = start
internal val LinkSpan.b: Int get() = end
internal val StyledText.a: String get() = value
internal val StyledText.d: Int get() = align

internal fun FeedbackTextBuilder.b(element: StyledTextBase) = toSpanStyle(element)
