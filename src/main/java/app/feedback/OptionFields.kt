package app.feedback

/** A field of options that takes several answers (check boxes; CallbackAdapter mode 13 sets them). */
class OptionsContent(state: FeedbackState) : FieldState(state)

/** A field of options that takes one answer (radio buttons; CallbackAdapter mode 16 sets it). */
class OptionContent(state: FeedbackState) : FieldState(state)
