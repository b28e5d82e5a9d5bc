/*
 * Models app events that are queued for sending. Each event gets a random transaction id and an
 * empty body unless these are given, and AppStartup marks a new session.
 */
package cloud.galvenor.mobile_sdk.models

import java.util.UUID

/** An event of the app: queued to be sent, and matched against in-app messages by [name]. */
open class Event(
    val eventType: EventType,
    val jsonBody: String = "",
    val transactionId: String = UUID.randomUUID().toString(),
) {
    /**
     * Computed from eventType on each read, so an event's name is always its type's operation.
     */
    val name: String
        get() = eventType.operation

    /** The app's start (a new session): in-apps with no event are shown on it. */
    object AppStartup : Event(EventType("AppStartup"))
}

/** What an event reports; operation names it to the backend. */
open class EventType(val operation: String) {
    /** A custom event the app names. */
    class g_2(operation: String) : EventType(operation)
}

/** How long choosing an in-app for an event took. */
data class ProcessingDuration(val millis: Long)
