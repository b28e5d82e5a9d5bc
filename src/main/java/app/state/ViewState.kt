package app.state

/** The state a feedback screen's sections are shown with. */
class ViewState
