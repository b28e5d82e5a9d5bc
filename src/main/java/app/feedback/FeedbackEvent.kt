/*
 * Pairs an event tag with a logger that writes each line as the name, the invocationId in
 * brackets, then the message.
 */
package app.feedback

import ru.ixrenia.pub.sdk.IxreNia

/** What the feedback SDK logs; invocationId ties the line to the campaign start it is about. */
enum class FeedbackEvent {
    CAMPAIGN_STARTED;

    /**
     * Shared by every use of the constant, because an enum entry is a single instance; logs show
     * the last id set.
     */
    var invocationId: String = ""
}

/** The feedback SDK's event log: one line per event, to the host's log listener when debugging is on. */
class FeedbackLogger {
    fun log(event: FeedbackEvent, message: String) = IxreNia.log("${event.name} [${event.invocationId}] $message")
}
