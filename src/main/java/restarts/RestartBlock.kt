package restarts

import app.feedback.FieldState
import app.ui.handlers.RecomposeBlock

/** The restart lambda of a field view's group (see RecomposeBlock). */
class RestartBlock(field: FieldState, changed: Int, kind: Int) : RecomposeBlock(field, changed, kind)
