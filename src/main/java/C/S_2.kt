package C

/** The feedback dialogs' merged lambda under the short name FeedbackDialog2 uses. */
typealias S_2 = app.render.DeferredAction
