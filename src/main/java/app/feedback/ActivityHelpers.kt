package app.feedback

/** The activity holder under the names the screenshot and dialog code reads it by. */
typealias FeedbackActivityHelper = ActivityProvider

typealias DefaultActivityHelper = ActivityProvider
