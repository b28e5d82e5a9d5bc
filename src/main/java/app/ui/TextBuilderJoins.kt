package app.ui

import app.feedback.FeedbackTextBuilder
import app.feedback.LinkStrikethroughStyle
import app.feedback.LinkStyle

// The names CallbackAdapter mode 20 reads on the text builder: its spans are its links, and a tap on
// one goes to onClearPendingActions.

internal val FeedbackTextBuilder.spans: List<LinkStyle>
    get() = styleStack.mapNotNull {
        when (it) {
            is LinkStyle -> it
            is LinkStrikethroughStyle -> LinkStyle(it.start, it.end, it.value)
            else -> null
        }
    }

internal val FeedbackTextBuilder.onSpanClick: ((String) -> Unit)? get() = onClearPendingActions
