package app.feedback

/** One element of a campaign text: a run of text (StyledText) or a span over a range of it. */
abstract class StyledTextBase
