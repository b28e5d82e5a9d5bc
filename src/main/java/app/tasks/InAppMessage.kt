package app.tasks

/** The in-app a view shows or hides. */
class InAppMessage(val inAppId: String)
