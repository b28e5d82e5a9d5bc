package handlers

/** FeedbackTextBuilder's tap handler: app.ui.CallbackAdapter mode 20 (a tap on a link span). */
typealias TextBuilderCallback = app.ui.CallbackAdapter
