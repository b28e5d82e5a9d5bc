package app.feedback

/** What a feedback presenter hands the text typed into it to (its debouncer). */
class UxFbWrapper(@JvmField val presenter: FeedbackPresenter)
