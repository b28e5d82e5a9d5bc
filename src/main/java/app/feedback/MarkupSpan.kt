package app.feedback

/** An inline markup span over a range of the text before it. */
abstract class MarkupSpan : StyledTextBase()
