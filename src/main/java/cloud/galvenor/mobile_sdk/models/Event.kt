package cloud.galvenor.mobile_sdk.models

import java.util.UUID

/** An event waiting in the SDK's queue to be sent. */
data class Event(
    val eventType: EventType,
    val jsonBody: String = "",
    val transactionId: String = UUID.randomUUID().toString(),
)

/** What an event reports; operation names it to the backend. */
open class EventType(val operation: String) {
    /** A custom event the app names. */
    class g_2(operation: String) : EventType(operation)
}
