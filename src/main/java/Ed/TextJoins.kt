/*
 * Gives feedback text types short names; each alias is the same type, so values pass between the
 * two names unchanged. Ed.n_2 and Ed.e_2 are not the n_2 and e_2 classes of other packages, so
 * imports decide which is meant.
 */
package Ed

// The shrinker's names for the feedback text classes (app/ui/handlers/DispatchLambda kinds 7 and
// 22): m4_2 the text builder, n_2 a text element, m_2 a run of text, the seven spans, L1_2 the
// toolbar's action lambda.
typealias m4_2 = app.feedback.FeedbackTextBuilder
typealias n_2 = app.feedback.StyledTextBase
typealias m_2 = app.feedback.StyledText
typealias h_2 = app.feedback.StrongSpan
typealias e_2 = app.feedback.StrongItalicSpan
typealias f_2 = app.feedback.ItalicStyle
typealias j_2 = app.feedback.StrikeStyle
typealias k_2 = app.feedback.RequiredStyle
typealias l_2 = app.feedback.LinkStyle
typealias i = app.feedback.LinkStrikethroughStyle
typealias L1_2 = app.feedback.ToolbarLambda
